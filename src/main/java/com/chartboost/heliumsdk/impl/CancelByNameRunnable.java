package com.chartboost.heliumsdk.impl;

/** Cancels the work stored under a name; pending work is scheduled again only if allowed. */
public class CancelByNameRunnable extends CancelWorkRunnable {
    private final boolean allowReschedule;

    public CancelByNameRunnable(WorkManagerService workManagerService, String workName, boolean allowReschedule) {
        super(workManagerService, workName);
        this.allowReschedule = allowReschedule;
    }

    @Override
    public void onCancelled(WorkManagerService workManagerService) {
        if (allowReschedule) {
            super.onCancelled(workManagerService);
        }
    }
}
