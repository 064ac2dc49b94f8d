package com.chartboost.heliumsdk.impl

/**
 * Where a layout places an item along its cross axis.
 */
enum class Placement { START, CENTER, END }
