/*
 * Describes one ad view: the constructor values are fixed, while priority, state, callbacks and
 * extras can change later. The data-class equals, hashCode and copy use only the constructor
 * values.
 */
package com.chartboost.heliumsdk.impl

import android.view.View

data class AdViewSpec(
    val adType: Int,
    val placementId: String,
    val adm: String,
    val adView: View,
    val bitrate: Int,
    val mediaUrl: List<String>?,
    val vastTag: String,
    val ct: String
) {

    var priority: Int = 0

    /**
     * Starts at 0, which matches none of the STATE_ constants below.
     */
    var state: Int = 0

    var tag: Any? = null

    var callback: Callback3<Any?>? = null

    var label: String = ""

    var listener: View.OnClickListener? = null

    private var extras: MutableMap<String, Any>? = null

    fun putExtra(key: String, value: Any) {
        // The map is created on the first put, so getExtra returns null before that.
        val extras = extras ?: HashMap<String, Any>().also { this.extras = it }
        extras[key] = value
    }

    fun getExtra(key: String): Any? {
        return extras?.get(key)
    }

    companion object {
        const val STATE_IDLE: Int = 1

        const val STATE_LOADING: Int = 2

        const val STATE_SHOWN: Int = 3

        const val STATE_CLOSED: Int = 4
    }
}
