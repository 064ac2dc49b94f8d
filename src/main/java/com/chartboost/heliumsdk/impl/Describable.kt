package com.chartboost.heliumsdk.impl

/**
 * Describes itself in a line of text, or null.
 */
interface Describable {
    fun describe(): String?
}
