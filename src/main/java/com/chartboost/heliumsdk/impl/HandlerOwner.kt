package com.chartboost.heliumsdk.impl

/**
 * Owns the handler that invocations are passed to; null while it has none.
 */
interface HandlerOwner {
    val handler: Handler?

    /** Handles one argument under the given settings and gives the result. */
    fun interface Handler {
        fun handle(argument: Any?, settings: Any?): Any
    }
}
