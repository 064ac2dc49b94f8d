package com.google.android.material.internal;

import android.graphics.drawable.Drawable;

/** Drawables drawn over a view. */
public interface ViewOverlayImpl {
    void add(Drawable drawable);

    void remove(Drawable drawable);
}
