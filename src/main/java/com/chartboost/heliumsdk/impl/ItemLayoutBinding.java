/*
 * Data-binding class for an item layout with no variables: a static table gives seven view ids
 * binding slots 1 to 7, the public constructor gathers eight views into an array, and the private
 * one casts them into the DataBinderBase fields. One long of dirty flags, guarded by the instance
 * lock, tracks whether a rebind is pending.
 */
package com.chartboost.heliumsdk.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.extreme.track.horsepower.R;

public class ItemLayoutBinding extends DataBinderBase {

    private static final LayoutBinding.IncludeInfo sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lfn, 1);
        sViewsWithIds.put(R.id.rzv, 2);
        sViewsWithIds.put(R.id.f6c, 3);
        sViewsWithIds.put(R.id.twq, 4);
        sViewsWithIds.put(R.id.bkt, 5);
        sViewsWithIds.put(R.id.l3p, 6);
        sViewsWithIds.put(R.id.shi, 7);
    }

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public ItemLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the size of the bindings array: slots 1 to 7 come from sViewsWithIds, plus slot 0,
        // which is not in the table and is cast to ConstraintLayout below.
        this(bindingComponent, view, LayoutBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks a rebind as pending; requestRebind runs outside the lock.
            mDirtyFlags = 0x1L;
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
    public void clearPendingBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private ItemLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[3]
                , (ImageButton) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Ends the constructor with bindings pending, so hasPendingBindings returns true until
        // clearPendingBindings resets the flags.
        invalidateAll();
    }

}
