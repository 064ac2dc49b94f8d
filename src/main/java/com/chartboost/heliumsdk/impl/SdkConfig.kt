package com.chartboost.heliumsdk.impl

/** The SDK's configured parts. */
object SdkConfig {
    fun getLogger(): SdkLogger = SdkLogger
}
