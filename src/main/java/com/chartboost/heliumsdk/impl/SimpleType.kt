package com.chartboost.heliumsdk.impl

/** A Kotlin type that is neither flexible nor wrapped: it unwraps to itself. */
abstract class SimpleType : KotlinType() {
    override fun unwrap(): KotlinType = this
}
