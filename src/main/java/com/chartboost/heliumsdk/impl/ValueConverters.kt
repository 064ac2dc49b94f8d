package com.chartboost.heliumsdk.impl

object ValueConverters {
    @JvmField
    val NUMBER_TO_LONG: (Any) -> Long? = ParsingConverters.numberToLong
}
