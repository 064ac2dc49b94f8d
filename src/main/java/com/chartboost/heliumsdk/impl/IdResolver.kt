package com.chartboost.heliumsdk.impl

/**
 * Turns the string ids of views into their integer ids.
 */
fun interface IdResolver {
    fun resolveId(id: String): Int
}
