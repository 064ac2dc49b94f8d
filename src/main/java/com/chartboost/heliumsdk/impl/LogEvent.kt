package com.chartboost.heliumsdk.impl

/** An app log event for the log service: its id, name and values. */
data class LogEvent(val id: String, val name: String, val params: Map<String, String> = emptyMap())
