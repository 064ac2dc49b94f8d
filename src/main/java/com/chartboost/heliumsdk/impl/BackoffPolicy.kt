package com.chartboost.heliumsdk.impl

/** WorkManager's retry backoff policy. */
typealias BackoffPolicy = androidx.work.BackoffPolicy
