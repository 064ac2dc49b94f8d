package com.chartboost.heliumsdk.impl

import android.view.View

/**
 * Hands each action to the dispatcher, in order.
 */
class DispatchActionsTask(
    private val actions: Array<ViewAction>,
    private val dispatcher: DivActionHandler,
    private val scope: ActionScope,
    private val view: View
) : Runnable {
    override fun run() {
        actions.forEach { dispatcher.handleAction(it, view) }
    }
}
