package com.chartboost.heliumsdk.impl

/** What WorkManager does with unique work already stored under the same name. */
typealias ExistingWorkPolicy = androidx.work.ExistingWorkPolicy
