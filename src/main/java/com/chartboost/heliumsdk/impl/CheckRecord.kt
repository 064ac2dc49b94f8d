package com.chartboost.heliumsdk.impl

import java.io.Serializable

/**
 * When the activation check last ran and whether it passed.
 */
data class CheckRecord(val time: Long, val passed: Boolean) : Serializable
