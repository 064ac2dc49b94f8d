package com.chartboost.heliumsdk.impl

/**
 * The nodes that replace each node of a tree with a given id.
 */
class Patch(val nodes: Map<String, List<ListNodeConstants>>)
