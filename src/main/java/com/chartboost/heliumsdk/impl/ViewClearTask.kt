package com.chartboost.heliumsdk.impl

import android.view.View

/**
 * A simple [Runnable] that clears out the [ViewCache]
 * when it's run or posted to a [View].
 */
internal class ViewClearTask(
    @JvmField val view: View,
    @JvmField val cache: ViewCache,
) : Runnable {

    override fun run() {
        cache.entries.clear()
    }
}
