package com.chartboost.heliumsdk.impl

/**
 * Hands a raw JSON value on as it is.
 */
object PassThroughConverter : (Any) -> Any? {
    override fun invoke(value: Any): Any? = value
}
