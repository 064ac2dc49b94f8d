package com.chartboost.heliumsdk.impl

import android.content.Context

/** Hands out the application context that [AppContext] holds. */
class AppContextHolder private constructor() {
    fun getContext(): Context = Companion.context

    companion object {
        @JvmField
        val INSTANCE = AppContextHolder()

        val context: Context
            get() = AppContext.application

        val applicationContext: Context
            get() = AppContext.application.applicationContext
    }
}
