package com.chartboost.heliumsdk.impl

/**
 * Where content sits across a layout's height.
 */
enum class VerticalAlignment { TOP, CENTER, BOTTOM }
