package com.chartboost.heliumsdk.impl

/**
 * A layout whose content is placed by an [android.view.Gravity] value.
 */
fun interface GravityLayout {
    fun setGravity(gravity: Int)
}
