package com.chartboost.heliumsdk.impl

/**
 * An error reported for a card.
 */
data class ErrorEvent(val type: ErrorType, val message: String)
