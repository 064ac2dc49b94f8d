package com.chartboost.heliumsdk.impl

/**
 * Marks a field with its hidden wire name.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EncodedSerializedName(val value: ByteArray)
