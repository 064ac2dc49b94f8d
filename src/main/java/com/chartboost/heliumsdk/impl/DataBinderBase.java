package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of an item layout: three texts, two images, an image button and a frame, fields named by view id. */
public abstract class DataBinderBase extends LayoutBinding {
    public final TextView f6c;
    public final ImageButton shi;
    public final TextView bkt;
    public final ImageView rzv;
    public final ImageView l3p;
    public final TextView twq;
    public final FrameLayout lfn;
    public final ConstraintLayout rootLayout;

    protected DataBinderBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView f6c,
                             ImageButton shi, TextView bkt, ImageView rzv, ImageView l3p, TextView twq,
                             FrameLayout lfn, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.f6c = f6c;
        this.shi = shi;
        this.bkt = bkt;
        this.rzv = rzv;
        this.l3p = l3p;
        this.twq = twq;
        this.lfn = lfn;
        this.rootLayout = rootLayout;
    }

    /** Clears the pending flags; the layout binds no values. */
    public abstract void clearPendingBindings();

    @Override
    protected void executeBindings() {
        clearPendingBindings();
    }
}
