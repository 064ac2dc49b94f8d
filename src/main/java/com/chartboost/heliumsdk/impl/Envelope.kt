package com.chartboost.heliumsdk.impl

/**
 * The error logger that the JSON readers get from the parsing environment: an optional field
 * with a value its rule refuses is reported here and then left out.
 */
fun interface Envelope {
    fun logError(e: Exception)
}
