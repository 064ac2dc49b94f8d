package com.chartboost.heliumsdk.impl;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** Saved state of a view that keeps its parent class's saved state. */
public abstract class i08u3007Q8Oi extends AbsSavedState {
    protected i08u3007Q8Oi(Parcelable superState) {
        super(superState);
    }

    protected i08u3007Q8Oi(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
