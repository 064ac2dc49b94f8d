/*
 * Passes a drawable, which may be null, to the layout's setDividerDrawable, so the call can be
 * used wherever a one-argument function is expected.
 */
package com.chartboost.heliumsdk.impl

import android.graphics.drawable.Drawable

/**
 * 给[DividerLayout]设置分割线[Drawable]
 */
internal class DividerDrawableSetter(
    @JvmField val layout: DividerLayout,
) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        layout.setDividerDrawable(drawable)
    }
}
