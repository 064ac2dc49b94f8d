package com.chartboost.heliumsdk.impl

/**
 * A value read from JSON. It holds the parsed value, and [evaluate] gives it for a resolver.
 */
open class Expression<T : Any>(@JvmField val value: T) {
    open fun evaluate(resolver: ExpressionResolver): T = value
}
