package com.chartboost.heliumsdk.impl

/**
 * The states of a stack node; each state shows one node, or none.
 */
data class StackModel(val states: List<ListConstants>) {
    data class ListConstants(val node: ListNodeConstants?)
}
