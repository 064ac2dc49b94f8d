package com.chartboost.heliumsdk.impl

/**
 * The direction in which a layout places its items.
 */
enum class Orientation { HORIZONTAL, VERTICAL }
