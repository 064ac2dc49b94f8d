package com.chartboost.heliumsdk.impl

/**
 * Gives the runtime that expressions are evaluated in.
 */
interface ExpressionsRuntimeProvider
