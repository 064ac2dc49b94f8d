package com.chartboost.heliumsdk.impl;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.extreme.track.horsepower.R;

/**
 * Base of the app's data-binding classes: holds the root view of a bound layout, finds the views
 * the binding keeps, and runs the binding's pending work on the main thread.
 */
public abstract class BindingType {

    /** Layouts included in a bound layout; the app's layouts include none. */
    public static class BindingComponentType {
    }

    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final Object bindingComponent;
    private final View root;
    private boolean rebindScheduled;
    private LifecycleOwner lifecycleOwner;
    private final Runnable rebindRunnable = () -> {
        rebindScheduled = false;
        executePendingBindings();
    };

    protected BindingType(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Writes the bound values into the views and clears the pending flags. */
    protected abstract void executeBindings();

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Asks for the pending bindings to run on the next frame. */
    protected void requestRebind() {
        scheduleRebind();
    }

    protected void scheduleRebind() {
        if (!rebindScheduled) {
            rebindScheduled = true;
            root.post(rebindRunnable);
        }
    }

    /** The owner whose lifecycle the binding's observed values follow; null when none. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Detaches the binding from its root view; pending rebinds no longer run. */
    public void unbind() {
        root.removeCallbacks(rebindRunnable);
        rebindScheduled = false;
        if (fromView(root) == this) {
            root.setTag(R.id.dataBinding, null);
        }
    }

    /** Property observers are not used by the app's bindings. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** The binding that was created for this root view, or null. */
    public static BindingType fromView(View view) {
        Object tag = view == null ? null : view.getTag(R.id.dataBinding);
        return tag instanceof BindingType ? (BindingType) tag : null;
    }

    public static BindingType bind(Object bindingComponent, View view, int layoutId) {
        return BindingInflater.bind(bindingComponent, view, layoutId);
    }

    public static BindingType inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                              boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Collects the views a binding keeps: slot 0 is the root, a view tagged "binding_N" goes to slot N,
     * and a view whose id is in viewsWithIds goes to the slot mapped to that id.
     */
    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
                                       BindingComponentType includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot) {
            int index = -1;
            Object tag = view.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
                index = viewsWithIds.get(view.getId(), -1);
            }
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
