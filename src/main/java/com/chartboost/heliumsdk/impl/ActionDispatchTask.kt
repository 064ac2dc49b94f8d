package com.chartboost.heliumsdk.impl

import android.view.View

/**
 * A basic [Runnable] that hands every available [ViewAction] to the [scope] for dispatch.
 */
internal class ActionDispatchTask(
    @JvmField val provider: ActionProvider,
    @JvmField val scope: ActionScope,
    @JvmField val view: View,
    @JvmField val actions: Map<*, ViewAction>,
) : Runnable {

    override fun run() {
        val dispatcher = provider.dispatcher
        // Snapshot the current actions into an array
        val actionArray = actions.values.toTypedArray()
        scope.execute(DispatchActionsTask(actionArray, dispatcher, scope, view))
    }
}
