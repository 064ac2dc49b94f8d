package com.chartboost.heliumsdk.impl

/** Base of the project's dispatchers: kotlinx.coroutines' own dispatcher type. */
typealias BaseDispatcher = kotlinx.coroutines.CoroutineDispatcher
