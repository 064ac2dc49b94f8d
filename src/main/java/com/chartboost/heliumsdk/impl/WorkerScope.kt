package com.chartboost.heliumsdk.impl

import kotlinx.coroutines.CoroutineScope

/** The scope workers launch their coroutines in. */
fun scope(): CoroutineScope = CoroutineScopes.getScope()
