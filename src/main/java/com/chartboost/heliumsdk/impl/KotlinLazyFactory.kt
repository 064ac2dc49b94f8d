package com.chartboost.heliumsdk.impl

/**
 * Lazy values.
 */
object KotlinLazyFactory {
    fun <T> `〇OO1Q`(initializer: () -> T): Lazy<T> = lazy(initializer)
}
