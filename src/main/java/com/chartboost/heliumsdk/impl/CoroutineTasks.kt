package com.chartboost.heliumsdk.impl

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in this scope. */
fun CoroutineScopeType.launchTask(block: suspend CoroutineScopeType.() -> Unit): Job = launch(block = block)
