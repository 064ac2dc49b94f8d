/*
 * A size is one of three variants, each wrapping its own value type; CREATOR delegates parsing to
 * SizeParser.
 */
package com.chartboost.heliumsdk.impl

import org.json.JSONObject

sealed class Size2 : JsonModel {
    /**
     * Sealed, so this when is exhaustive and needs no else.
     */
    fun value(): Any = when (this) {
        is FixedSize -> this.value
        is MatchParentSize -> this.value
        is WrapContentSize -> this.value
    }

    open class FixedSize(@JvmField val value: FixedSizeValue) : Size2()
    open class MatchParentSize(@JvmField val value: MatchParentSizeValue) : Size2()
    open class WrapContentSize(@JvmField val value: WrapContentSizeValue) : Size2()

    companion object {
        @JvmField
        val CREATOR: (Environment2, JSONObject) -> Size2 = SizeParser
    }
}
