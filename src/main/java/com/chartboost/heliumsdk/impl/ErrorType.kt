package com.chartboost.heliumsdk.impl

/**
 * The kind of an error reported for a card.
 */
enum class ErrorType { MISSING_VALUE }
