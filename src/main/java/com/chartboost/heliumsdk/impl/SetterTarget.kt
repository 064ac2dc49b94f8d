package com.chartboost.heliumsdk.impl

/**
 * The target of the layout setters.
 */
class SetterTarget {
    companion object
}
