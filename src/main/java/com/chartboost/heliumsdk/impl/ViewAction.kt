package com.chartboost.heliumsdk.impl

/**
 * An action bound to a view.
 */
interface ViewAction
