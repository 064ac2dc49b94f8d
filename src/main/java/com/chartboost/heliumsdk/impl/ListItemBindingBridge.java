package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link ListItemBinding2} under the names its list-item binding uses: the root layout is itemRootLayout, and
 * the binding steps are invalidateAllBindings (invalidate all), hasDirtyBindings (pending?), runBindings (execute),
 * handleFieldChange (field change) and assignVariable (set variable).
 */
public abstract class ListItemBindingBridge extends ListItemBinding2 {
    public final ConstraintLayout itemRootLayout;

    public ListItemBindingBridge(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                       ConstraintLayout constraintLayout, TextView textView, TextView textView2, CheckBox checkBox,
                       LinearLayout linearLayout, Button button, Button button2, RecyclerView recyclerView,
                       ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount, imageView, constraintLayout, textView, textView2, checkBox,
                linearLayout, button, button2, recyclerView, rootLayout);
        this.itemRootLayout = rootLayout;
    }

    public abstract void invalidateAllBindings();

    public abstract boolean hasDirtyBindings();

    public abstract void runBindings();

    public abstract boolean handleFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean assignVariable(int variableId, Object variable);

    /** Sets the binding as the root view's tag. */
    protected void tagRootView(View root) {
        setRootTag(root);
    }

    /** Asks for the pending bindings to run. */
    protected void requestBindingRebind() {
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        invalidateAllBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return hasDirtyBindings();
    }

    @Override
    protected void executeBindings() {
        runBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return handleFieldChange(localFieldId, object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return assignVariable(variableId, variable);
    }
}
