package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class ConstraintsTracker implements WorkConstraintController.ConstraintCallback {
    public static final String TAG;
    public final WorkConstraintController<?>[] controllers;
    public final ConstraintsCallback listener;
    public final Object lock;
    
    static {
        TAG = WorkLogger.createTag("WorkConstraintsTracker");
    }
    
    public ConstraintsTracker(final Context context, final TaskRunner taskRunner, final ConstraintsCallback constraintsCallback) {
        final Context applicationContext = context.getApplicationContext();
        this.listener = constraintsCallback;
        this.controllers = new WorkConstraintController[] { new ChargingConstraintController(applicationContext, taskRunner), new BatteryNotLowConstraintController(applicationContext, taskRunner), new StorageNotLowConstraintController(applicationContext, taskRunner), new ConnectedConstraintController(applicationContext, taskRunner), new UnmeteredConstraintController(applicationContext, taskRunner), new NotRoamingConstraintController(applicationContext, taskRunner), new MeteredConstraintController(applicationContext, taskRunner) };
        this.lock = new Object();
    }
    
    public void reset() {
        synchronized (this.lock) {
            for (final WorkConstraintController controller : this.controllers) {
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
    
    public boolean isWorkAllowed(final String str) {
        synchronized (this.lock) {
            for (final WorkConstraintController controller : this.controllers) {
                boolean b = false;
                final Object currentValue = controller.currentValue;
                if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingWorkSpecIds.contains(str)) {
                    b = true;
                }
                if (b) {
                    WorkLogger.getInstance().log(ConstraintsTracker.TAG, String.format("Work %s constrained by %s", str, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }
    
    public void updateWorkSpecs(final Iterable<WorkSpecInfo> iterable) {
        synchronized (this.lock) {
            for (final WorkConstraintController controller : this.controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (final WorkConstraintController controller2 : this.controllers) {
                controller2.replace(iterable);
            }
            for (final WorkConstraintController controller3 : this.controllers) {
                if (controller3.callback != this) {
                    controller3.callback = this;
                    controller3.updateCallback(this, controller3.currentValue);
                }
            }
        }
    }
}
