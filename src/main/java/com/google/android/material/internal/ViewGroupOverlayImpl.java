package com.google.android.material.internal;

import android.view.View;

/** Drawables and views drawn over a view group. */
public interface ViewGroupOverlayImpl extends ViewOverlayImpl {
    void add(View view);

    void remove(View view);
}
