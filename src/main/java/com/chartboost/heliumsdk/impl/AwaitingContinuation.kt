package com.chartboost.heliumsdk.impl

/** A continuation awaiting a result that may also be cancelled: kotlinx.coroutines' own type. */
typealias AwaitingContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
