package com.chartboost.heliumsdk.impl

/** The kind of a received event. */
enum class EventType {
    DEFAULT
}
