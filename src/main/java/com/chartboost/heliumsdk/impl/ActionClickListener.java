package com.chartboost.heliumsdk.impl;

import android.view.View;

/**
 * A {@link android.view.View.OnClickListener} implementation that invokes the action's callback when clicked.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final ActionHolder action;

    /**
     * Creates a new instance of {@code ActionClickListener}.
     *
     * @param action The action to perform on click.
     */
    public ActionClickListener(ActionHolder action) {
        this.action = action;
    }

    /**
     * Invokes the action's callback.
     *
     * @param v A {@link View}
     */
    @Override
    public final void onClick(View v) {
        ActionHolder action = this.action;
        Preconditions2.checkNotNull(action, "");
        action.callback.invoke();
    }
}
