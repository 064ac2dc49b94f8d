package com.chartboost.heliumsdk.impl

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

/**
 * The pending answer of a remote API call, awaited from a coroutine.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
interface ApiCall<T> : Deferred<T>
