package com.chartboost.heliumsdk.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The dispatchers the app's coroutines switch to; main runs at once when already on the main thread.
 */
object DispatcherProvider {
    val main: CoroutineDispatcher
        get() = Dispatchers.Main.immediate
}

suspend fun <T> runOnContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
