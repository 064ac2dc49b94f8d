/*
 * Provides boxed and primitive weight setters for SetterTarget.Companion; both discard the value.
 */
package com.chartboost.heliumsdk.impl

object FloatSetters {
    // Intentionally no-op.
    @JvmStatic
    fun setWeightBoxed(target: SetterTarget.Companion, value: Float?) {
    }

    // Intentionally no-op.
    @JvmStatic
    fun setWeight(target: SetterTarget.Companion, value: Float) {
    }
}
