package com.chartboost.heliumsdk.impl

import java.util.UUID

/** An analytics event waiting for upload. */
data class TrackedEvent(
    val category: String,
    val name: String,
    val payload: Map<String, String>,
    val id: String = UUID.randomUUID().toString(),
)
