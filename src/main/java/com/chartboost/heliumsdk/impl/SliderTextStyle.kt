package com.chartboost.heliumsdk.impl

import android.graphics.Typeface

// Styling of the text drawn on a slider
data class SliderTextStyle(
    val fontSize: Float,
    val fontWeight: Typeface,
    val offsetX: Float,
    val offsetY: Float,
    val textColor: Int
)
