package com.chartboost.heliumsdk.impl

/**
 * The scope coroutines are launched in.
 */
typealias CoroutineScopeType = kotlinx.coroutines.CoroutineScope
