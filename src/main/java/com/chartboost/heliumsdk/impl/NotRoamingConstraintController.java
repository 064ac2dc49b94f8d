package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

/** Holds back work that needs a network that is not roaming while there is none (from API 24: or it roams). */
public class NotRoamingConstraintController extends WorkConstraintController<NetworkState> {
    public NotRoamingConstraintController(Context context, TaskRunner taskRunner) {
        super(trackers(context).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        return Build.VERSION.SDK_INT < 24 ? !value.isConnected() : !value.isConnected() || !value.isNotRoaming();
    }
}
