package com.chartboost.heliumsdk.impl

/** The [Delay] used when a wrapped dispatcher brings none of its own. */
object DefaultDelay : Delay
