/*
 * Base for dispatchers whose toString names them by identity against the loaded main dispatcher.
 * getDispatcherName returns Dispatchers.Main or Dispatchers.Main.immediate, else null, and
 * toString then falls back to class name and hex address.
 */
package com.chartboost.heliumsdk.impl

abstract class MainDispatcher : BaseDispatcher() {
    abstract fun getImmediate(): MainDispatcher

    override fun toString(): String {
        return getDispatcherName() ?: "${javaClass.simpleName}@${DebugFormat.hexAddress(this)}"
    }

    fun getDispatcherName(): String? {
        val main = MainDispatcherLoader.dispatcher
        if (this === main) {
            return "Dispatchers.Main"
        }
        val immediate = try {
            main.getImmediate()
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) {
            return "Dispatchers.Main.immediate"
        }
        return null
    }
}
