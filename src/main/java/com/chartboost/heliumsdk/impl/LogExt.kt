package com.chartboost.heliumsdk.impl

import android.util.Log

private const val TAG = "Horsepower"

fun loge(message: String) {
    Log.e(TAG, message)
}
