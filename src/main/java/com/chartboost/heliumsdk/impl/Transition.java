package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Animates a newly loaded resource into its view. */
public interface Transition<R> {

    /** The view a transition runs on and the drawable it shows. */
    interface ViewHolderListener {
        View getView();

        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }

    /** Returns true when it set the resource on the view itself, false when the target must. */
    boolean onViewReady(R current, ViewHolderListener adapter);
}
