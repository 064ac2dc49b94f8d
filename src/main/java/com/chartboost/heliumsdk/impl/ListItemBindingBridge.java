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
 * {@link ListItemBinding2} under the names its list-item binding uses: the root layout is O1iOQ, and
 * the binding steps are IQO〇〇I8QiI (invalidate all), Q0〇8I (pending?), 〇I111Oi010Q (execute),
 * i〇0〇QQ (field change) and Oi0i8i〇 (set variable).
 */
public abstract class ListItemBindingBridge extends ListItemBinding2 {
    public final ConstraintLayout O1iOQ;

    public ListItemBindingBridge(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                       ConstraintLayout constraintLayout, TextView textView, TextView textView2, CheckBox checkBox,
                       LinearLayout linearLayout, Button button, Button button2, RecyclerView recyclerView,
                       ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount, imageView, constraintLayout, textView, textView2, checkBox,
                linearLayout, button, button2, recyclerView, rootLayout);
        this.O1iOQ = rootLayout;
    }

    public abstract void IQO〇〇I8QiI();

    public abstract boolean Q0〇8I();

    public abstract void 〇I111Oi010Q();

    public abstract boolean i〇0〇QQ(int localFieldId, Object object, int fieldId);

    public abstract boolean Oi0i8i〇(int variableId, Object variable);

    /** Sets the binding as the root view's tag. */
    protected void 〇8O8OQ1O(View root) {
        setRootTag(root);
    }

    /** Asks for the pending bindings to run. */
    protected void I〇8iO() {
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        IQO〇〇I8QiI();
    }

    @Override
    public boolean hasPendingBindings() {
        return Q0〇8I();
    }

    @Override
    protected void executeBindings() {
        〇I111Oi010Q();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return i〇0〇QQ(localFieldId, object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return Oi0i8i〇(variableId, variable);
    }
}
