package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

/** Holds back work that needs a network while none is connected (and, from API 26, validated). */
public class ConnectedConstraintController extends WorkConstraintController<NetworkState> {
    public ConnectedConstraintController(Context context, TaskRunner taskRunner) {
        super(trackers(context).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        return Build.VERSION.SDK_INT >= 26 ? !value.isConnected() || !value.isValidated() : !value.isConnected();
    }
}
