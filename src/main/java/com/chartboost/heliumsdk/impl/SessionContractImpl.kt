package com.chartboost.heliumsdk.impl

/** A session kept in memory: its active flag and when it started. */
class SessionContractImpl : SessionContract {
    private var active = false
    private val startedAt = System.currentTimeMillis()

    override fun setActive(active: Boolean) {
        this.active = active
    }

    override fun config(): InfoVersionResponse = InfoVersionResponse(active, startedAt)
}
