package com.chartboost.heliumsdk.impl

/**
 * Returns true if the unwrapped form of the given [KotlinType] is a [FlexibleType].
 */
val KotlinType.isFlexible: Boolean get() = unwrap() is FlexibleType

/**
 * Casts the unwrapped form of the given [KotlinType] to a [FlexibleType]. Throws an exception
 * otherwise.
 */
val KotlinType.asFlexibleType: FlexibleType
    get() = unwrap() as FlexibleType

/**
 * Returns [FlexibleType.upperBound] if the unwrapped [KotlinType] is a [FlexibleType], or the unwrapped
 * [SimpleType] itself otherwise.
 */
val KotlinType.upperBound
    get() = when (val unwrappedType = unwrap()) {
        is FlexibleType -> unwrappedType.upperBound
        is SimpleType -> unwrappedType
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Returns [FlexibleType.lowerBound] if the unwrapped [KotlinType] is a [FlexibleType], or the unwrapped
 * [SimpleType] itself otherwise.
 */
val KotlinType.lowerBound
    get() = when (val unwrappedType = unwrap()) {
        is FlexibleType -> unwrappedType.lowerBound
        is SimpleType -> unwrappedType
        else -> throw NoWhenBranchMatchedException()
    }
