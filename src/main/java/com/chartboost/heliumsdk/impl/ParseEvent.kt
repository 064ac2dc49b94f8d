package com.chartboost.heliumsdk.impl

/**
 * An event of a parse, as a [ResultListener] receives it.
 */
class ParseEvent(@JvmField val name: String)
