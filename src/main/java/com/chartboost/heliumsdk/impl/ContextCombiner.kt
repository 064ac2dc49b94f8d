package com.chartboost.heliumsdk.impl

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor as ContextInterceptor
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext

/**
 * A simple class which combines a [CoroutineContext] with a [CoroutineContext.Element].
 */
class ContextCombiner : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    override fun invoke(current: CoroutineContext, elem: CoroutineContext.Element): CoroutineContext {
        val left = current.minusKey(elem.key)
        if (left == EmptyContext) return elem

        val interceptorKey = ContextInterceptor.Key
        val interceptor = left[interceptorKey]
        if (interceptor == null) return JoinedContext(left, elem)

        // Makes sure interceptor is always last in context when combining it with others
        val withoutInterceptor = left.minusKey(interceptorKey)
        return when (withoutInterceptor) {
            EmptyContext -> JoinedContext(elem, interceptor)
            else -> JoinedContext(
                JoinedContext(withoutInterceptor, elem),
                interceptor
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ContextCombiner()
    }
}
