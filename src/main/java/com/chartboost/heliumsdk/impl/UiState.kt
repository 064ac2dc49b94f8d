package com.chartboost.heliumsdk.impl

/** A value shown on screen, and whether it is still loading or has failed. */
class UiState<T>(val value: T, private val loading: Boolean = false, private val error: Boolean = false) {
    fun isLoading() = loading

    fun isError() = error
}
