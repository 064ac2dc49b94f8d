/*
 * Wraps a (Throwable) -> Unit function so the overridden invoke and onThrowable both cast their
 * argument to Throwable and pass it to handler.
 */
package com.chartboost.heliumsdk.impl

/**
 * Callback that forwards throwables to [handler].
 */
class ThrowableCallback(handler: (Throwable) -> Unit) : CallbackBase() {

    @JvmField
    val handler: Function1<Throwable, Unit> = handler

    override fun invoke(t: Any?): Any {
        handler(t as Throwable)
        return Unit
    }

    override fun onThrowable(t: Throwable?) {
        handler(t as Throwable)
    }
}
