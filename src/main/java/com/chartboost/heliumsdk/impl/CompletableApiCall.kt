package com.chartboost.heliumsdk.impl

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

/**
 * An [ApiCall] that the HTTP callback completes.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
interface CompletableApiCall<T> : ApiCall<T>, CompletableDeferred<T>
