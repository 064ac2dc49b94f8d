/*
 * Sends a risk_man_time telemetry event carrying the value from GaidHelper.fetchGaid.
 */
package com.chartboost.heliumsdk.impl

suspend fun gaidRiskManTime() {
    Telemetry.send(
        "risk_man_time", mapOf(
            "gaid" to GaidHelper.fetchGaid(Telemetry.getApplication())
        )
    )
}
