package com.chartboost.heliumsdk.impl;

import android.util.SparseIntArray;
import android.view.View;

/** The list-item bindings' name for {@link BindingType}: maps a layout's views to binding slots. */
public abstract class ListItemBindingType extends BindingType {

    protected ListItemBindingType(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapItemBindings(Object bindingComponent, View root, int numBindings,
                                    BindingComponentType includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
