package com.chartboost.heliumsdk.impl

/** An event handed to a receiver, by name with its values. */
data class ReceivedEvent(val name: String, val data: Map<String, String?> = emptyMap())
