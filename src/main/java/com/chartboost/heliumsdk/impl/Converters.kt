package com.chartboost.heliumsdk.impl

object Converters {
    @JvmField
    val NUMBER_TO_LONG: (Any) -> Long? = ParsingConverters.numberToLong
}
