package com.chartboost.heliumsdk.impl

import android.graphics.Color

/**
 * Converters from raw JSON values; a value they can't convert gives null.
 */
object ParsingConverters {
    @JvmField
    val numberToLong: (Any) -> Long? = { (it as? Number)?.toLong() }

    @JvmField
    val numberToDouble: (Any) -> Double? = { (it as? Number)?.toDouble() }

    @JvmField
    val stringToColor: (Any) -> Int? = { (it as? String)?.let(Color::parseColor) }

    @JvmField
    val anyToBoolean: (Any) -> Boolean? = {
        when (it) {
            is Boolean -> it
            is Number -> it.toInt() != 0
            else -> null
        }
    }
}
