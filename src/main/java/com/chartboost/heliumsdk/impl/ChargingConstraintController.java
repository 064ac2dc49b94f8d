package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

/** Holds back work that needs the device charging while it is not. */
public class ChargingConstraintController extends WorkConstraintController<Boolean> {
    public ChargingConstraintController(Context context, TaskRunner taskRunner) {
        super(trackers(context).getBatteryChargingTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(Boolean value) {
        return !value;
    }
}
