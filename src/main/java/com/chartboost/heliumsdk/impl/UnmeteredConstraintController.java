package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

public class UnmeteredConstraintController extends WorkConstraintController<NetworkState> {
    public UnmeteredConstraintController(Context context, TaskRunner taskRunner) {
        super(trackers(context).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        NetworkState networkState = value;
        return !networkState.isConnected() || networkState.isMetered();
    }

    @Override
    public boolean hasConstraint(WorkSpec workItem) {
        NetworkType networkType = workItem.constraints.getRequiredNetworkType();
        return networkType == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED);
    }
}
