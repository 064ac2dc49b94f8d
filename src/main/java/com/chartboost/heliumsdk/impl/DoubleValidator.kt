package com.chartboost.heliumsdk.impl

object DoubleValidator {
    @JvmField
    val VALIDATOR: Predicate = UnitIntervalValidator.INSTANCE
}
