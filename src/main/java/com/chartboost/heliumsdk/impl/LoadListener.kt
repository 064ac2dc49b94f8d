package com.chartboost.heliumsdk.impl

import android.content.Context

/**
 * A check that decides whether an ad of a type may load, show or bid.
 */
interface LoadListener {
    val name: String

    fun checkLoad(context: Context, adType: String): AdResult

    fun checkShow(context: Context, adType: String): AdResult

    fun checkBid(context: Context, adType: String): AdResult
}
