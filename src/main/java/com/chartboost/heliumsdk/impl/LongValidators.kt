package com.chartboost.heliumsdk.impl

object LongValidators {
    @JvmField
    val VALIDATOR: Predicate = NonNegativeLongPredicate.INSTANCE
}
