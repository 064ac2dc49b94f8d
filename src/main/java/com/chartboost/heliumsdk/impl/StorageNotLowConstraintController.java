package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

/** Holds back work that needs storage that is not low while it is low. */
public class StorageNotLowConstraintController extends WorkConstraintController<Boolean> {
    public StorageNotLowConstraintController(Context context, TaskRunner taskRunner) {
        super(trackers(context).getStorageNotLowTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(Boolean value) {
        return !value;
    }
}
