/*
 * Calling this function passes the value from source.provide() and context.settings.value to the
 * handler of owner and returns what that handler gives back.
 */
package com.chartboost.heliumsdk.impl

class GuardedInvoker(
    @JvmField val owner: HandlerOwner,
    @JvmField val source: ArgumentSource,
    @JvmField val context: InvocationContext
) : Function0<Any> {

    override operator fun invoke(): Any {
        return owner.handler!!.handle(source.provide(), context.settings.value)
    }
}
