/*
 * Holds the view bindings for a layout made of a ConstraintLayout and a FrameLayout, and tracks
 * whether a rebind is pending. The public constructor maps the root's views into a two-slot array
 * and passes it to the private one. The private constructor hands both views to the base class,
 * tags the root and marks everything dirty. After that, invalidateAll, hasPendingBindings and
 * clearDirtyFlags share mDirtyFlags, each holding the instance lock.
 */
package com.chartboost.heliumsdk.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.extreme.track.horsepower.R;

public class ConstraintBinding extends ViewDataBindingBase {

    private static final BindingType.BindingComponentType bindingComponent;
    /**
     * Maps the view id R.id.sgt to slot 1 of the bindings array, which the private constructor
     * casts to FrameLayout; it reads slot 0 as the ConstraintLayout.
     */
    private static final SparseIntArray sViewIdToIndex;

    static {
        bindingComponent = null;
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(R.id.sgt, 1);
    }

    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true even before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public ConstraintBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingType.mapBindings(bindingComponent, root, 2, ConstraintBinding.bindingComponent, sViewIdToIndex));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean onLocalFieldChange(int mInputId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the same lock that hasPendingBindings and clearDirtyFlags
            // take, while requestRebind is called after the lock is released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ConstraintBinding(BindingComponent bindingComponent,
                              View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // Clears the tag on rootLayout and tags the root through setRootTag before invalidateAll,
        // so all of this is in place when the first rebind is requested.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
