package com.chartboost.heliumsdk.impl

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** A worker whose work is a suspend function, run by WorkManager's coroutine worker. */
abstract class BaseWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters)
