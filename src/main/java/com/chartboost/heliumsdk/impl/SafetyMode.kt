package com.chartboost.heliumsdk.impl

/** How a lazy value guards its first computation: Kotlin's own modes. */
typealias SafetyMode = kotlin.LazyThreadSafetyMode
