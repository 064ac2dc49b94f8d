package com.chartboost.heliumsdk.impl

/**
 * What an invocation runs under: its settings, read when the invocation runs.
 */
class InvocationContext(@JvmField val settings: Lazy<Any?>)
