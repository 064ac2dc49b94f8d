package com.chartboost.heliumsdk.impl

/** The handler [ProtocolRouter] picks for its first name; no file asks more of it. */
class HttpsProtocol : Protocol
