package com.chartboost.heliumsdk.impl

import java.io.Serializable

/**
 * When the app config was last fetched and whether the fetch went through.
 */
data class VerificationEntry(val time: Long, val verified: Boolean) : Serializable
