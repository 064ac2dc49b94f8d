package com.chartboost.heliumsdk.impl

/** An [Expression] read through [resolve]. */
open class ResolvableValue<T : Any>(value: T) : Expression<T>(value) {
    fun resolve(resolver: ExpressionResolver): T = evaluate(resolver)
}
