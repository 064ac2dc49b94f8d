package com.chartboost.heliumsdk.impl

/**
 * A result that holds nothing.
 */
class EmptyResultHolder
