package com.chartboost.heliumsdk.impl

/** A completion callback: invoked with the completion cause, and told of a throwable. */
abstract class CallbackBase : (Any?) -> Any {
    abstract fun onThrowable(t: Throwable?)
}
