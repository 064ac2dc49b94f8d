package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of a ConstraintLayout root holding one FrameLayout (id sgt). */
public abstract class ViewDataBindingBase extends BindingType {
    public final FrameLayout sgt;
    public final ConstraintLayout rootLayout;

    protected ViewDataBindingBase(BindingComponent bindingComponent, View root, int localFieldCount,
                                  FrameLayout sgt, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.sgt = sgt;
        this.rootLayout = rootLayout;
    }

    public abstract boolean onFieldChange(int localFieldId, Object object);

    public abstract boolean onLocalFieldChange(int inputId, Object object, int localFieldId);

    /** Clears the pending flags; the layout binds no values. */
    public abstract void clearDirtyFlags();

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onLocalFieldChange(localFieldId, object, fieldId);
    }

    @Override
    protected void executeBindings() {
        clearDirtyFlags();
    }
}
