package com.chartboost.heliumsdk.impl

/** A platform type ranging from [lowerBound] to [upperBound], e.g. `String!` from `String` to `String?`. */
abstract class FlexibleType(
    @JvmField val lowerBound: SimpleType,
    @JvmField val upperBound: SimpleType
) : KotlinType() {
    override fun unwrap(): KotlinType = this
}
