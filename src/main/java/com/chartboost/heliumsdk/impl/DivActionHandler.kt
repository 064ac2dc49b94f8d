package com.chartboost.heliumsdk.impl

import android.view.View

/**
 * Carries out the actions of a view.
 */
fun interface DivActionHandler {
    fun handleAction(action: ViewAction, view: View): Boolean
}
