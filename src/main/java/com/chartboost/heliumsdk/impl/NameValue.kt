package com.chartboost.heliumsdk.impl

/**
 * A name/value pair, as a [NameValueTemplate] resolves it.
 */
data class NameValue(val name: String, val value: String)
