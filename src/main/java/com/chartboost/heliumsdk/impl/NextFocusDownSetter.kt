/*
 * Sets the wrapped view's next-focus-down id by resolving each string id passed to invoke through
 * the IdResolver.
 */
package com.chartboost.heliumsdk.impl

import android.view.View

class NextFocusDownSetter(private val view: View, private val idResolver: IdResolver) :
    Function1<String, Unit> {
    override fun invoke(id: String) {
        view.nextFocusDownId = idResolver.resolveId(id)
    }
}
