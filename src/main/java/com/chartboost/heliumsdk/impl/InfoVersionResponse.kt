package com.chartboost.heliumsdk.impl

/** A session's state as it reports it. */
data class InfoVersionResponse(val active: Boolean, val startedAt: Long)
