package com.chartboost.heliumsdk.impl

/**
 * Evaluates expressions; the values read here are constants, so it holds no state.
 */
interface ExpressionResolver
