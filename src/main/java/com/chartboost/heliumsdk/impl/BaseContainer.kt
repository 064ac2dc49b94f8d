package com.chartboost.heliumsdk.impl

/**
 * A list of entries; [ordered] tells whether their order counts.
 */
open class BaseContainer<T>(@JvmField val ordered: Boolean) : ArrayList<T>()
