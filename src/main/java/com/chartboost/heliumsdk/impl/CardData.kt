package com.chartboost.heliumsdk.impl

/**
 * A card: the tag of its data and the data itself.
 */
class CardData(@JvmField val dataTag: String, @JvmField val divData: Any?)
