package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of a list item showing an {@link ItemModel}: its image and its text. */
public abstract class ItemBindingBase extends BindingType {
    public final ImageView imageView;
    public final TextView textView;
    protected ItemModel item;

    protected ItemBindingBase(BindingComponent bindingComponent, View root, int localFieldCount,
                              ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setItem(ItemModel item);

    public ItemModel getItem() {
        return item;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
