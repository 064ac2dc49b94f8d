package com.chartboost.heliumsdk.impl

/**
 * The path of a value in the card data.
 */
class ExpressionData(private val path: String) {
    override fun toString(): String = path
}
