package com.chartboost.heliumsdk.impl;

import android.view.View;

/** A {@link BindingType} whose mapped views may come from included layouts. */
public abstract class LayoutBinding extends BindingType {

    /** Layouts included in a bound layout. */
    public static class IncludeInfo extends BindingComponentType {
    }

    protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
