package com.chartboost.heliumsdk.impl

/**
 * The type checks of the JSON readers: a converted value must be of the field's type.
 */
object TypeHelpers {
    @JvmField
    val LONG: ValueValidator = ValueValidator.from(0L) { it is Long }

    @JvmField
    val TYPE_HELPER_INT: ValueValidator = LONG

    @JvmField
    val typeHelperLong: ValueValidator = LONG

    @JvmField
    val typeHelperColor: ValueValidator = ValueValidator.from(0) { it is Int }

    @JvmField
    val typeHelperDouble: ValueValidator = ValueValidator.from(0.0) { it is Double }

    @JvmField
    val typeHelperBoolean: ValueValidator = ValueValidator.from(false) { it is Boolean }
}
