package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

/** Holds back work that needs a battery that is not low while it is low. */
public class BatteryNotLowConstraintController extends WorkConstraintController<Boolean> {
    public BatteryNotLowConstraintController(Context context, TaskRunner taskRunner) {
        super(trackers(context).getBatteryNotLowTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(Boolean value) {
        return !value;
    }
}
