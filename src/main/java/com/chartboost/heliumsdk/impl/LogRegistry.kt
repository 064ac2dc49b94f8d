package com.chartboost.heliumsdk.impl

import android.util.Log

/**
 * The one log sink that LogWrapper writes to: each line goes to android.util.Log.
 */
class LogRegistry private constructor() {
    fun logger(): LogRegistry = this

    fun println(priority: Int, tag: String, msg: String, tr: Throwable?) {
        Log.println(priority, tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))
    }

    /** A LogWrapper that writes under the given tag. */
    fun createChild(tag: String): LogWrapper = LogWrapper().also { it.tag = tag }

    companion object {
        @JvmStatic
        val instance = LogRegistry()
    }
}
