package com.chartboost.heliumsdk.impl

/**
 * A collaborator of [DivVisibilityTracker].
 */
interface Logger3
