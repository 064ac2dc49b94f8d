package com.chartboost.heliumsdk.impl

import android.view.View

/** Views kept for reuse, by id. */
class ViewCache {
    val entries: MutableMap<Int, View> = HashMap()
}
