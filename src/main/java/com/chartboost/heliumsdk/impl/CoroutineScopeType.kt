package com.chartboost.heliumsdk.impl

/** The coroutine scope the project's coroutine code runs in: kotlinx.coroutines' own scope type. */
typealias CoroutineScopeType = kotlinx.coroutines.CoroutineScope
