package com.chartboost.heliumsdk.impl;

import android.widget.PopupWindow;

import java.util.Objects;

/**
 * Listener for popup dismissal that holds a dismiss target.
 */
public class DismissHandler implements PopupWindow.OnDismissListener {

    /** The target this listener was created for */
    public final OnDismissTarget callback;

    /** Class constructor.
     *
     * @param target The on-dismiss target interface.
     */
    public DismissHandler(OnDismissTarget target) {
        this.callback = target;
    }

    // Fails when no target was supplied.
    @Override
    public void onDismiss() {
        Objects.requireNonNull(this.callback);
    }
}
