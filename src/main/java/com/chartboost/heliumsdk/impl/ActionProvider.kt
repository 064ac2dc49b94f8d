package com.chartboost.heliumsdk.impl

/**
 * Gives the handler that view actions are dispatched to.
 */
interface ActionProvider {
    val dispatcher: DivActionHandler
}
