package com.chartboost.heliumsdk.impl

/**
 * The key an action is counted under.
 */
data class ActionKey(val id: String)
