package com.chartboost.heliumsdk.impl

/** What a session answers: whether it is active, and its configuration. */
interface SessionContract {
    fun setActive(active: Boolean)

    fun config(): InfoVersionResponse
}
