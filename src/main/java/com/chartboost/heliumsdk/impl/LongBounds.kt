package com.chartboost.heliumsdk.impl

/** This value, or [minimum] when it is smaller. */
fun Long.atLeast(minimum: Long): Long = if (this < minimum) minimum else this
