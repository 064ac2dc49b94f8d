package com.chartboost.heliumsdk.impl

object DoubleTypeHelper {
    @JvmField
    val TYPE_HELPER_DOUBLE: ValueValidator = TypeHelpers.typeHelperDouble
}
