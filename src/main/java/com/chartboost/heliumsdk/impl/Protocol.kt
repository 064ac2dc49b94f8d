package com.chartboost.heliumsdk.impl

/** A handler that [ProtocolRouter] picks by name. */
interface Protocol
