package com.chartboost.heliumsdk.impl

/**
 * Lazy values.
 */
object KotlinLazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
