package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

/** Holds back work that needs a metered network while there is none (from API 26: or it is unmetered). */
public class MeteredConstraintController extends WorkConstraintController<NetworkState> {
    public MeteredConstraintController(Context context, TaskRunner taskRunner) {
        super(trackers(context).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        return Build.VERSION.SDK_INT < 26 ? !value.isConnected() : !value.isConnected() || !value.isMetered();
    }
}
