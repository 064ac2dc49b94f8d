package com.chartboost.heliumsdk.impl

/**
 * Where content sits across a layout's width.
 */
enum class HorizontalAlignment { LEFT, CENTER, RIGHT }
