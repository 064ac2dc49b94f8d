/*
 * Decides which work specs may run by combining seven constraint controllers and reporting the
 * result to a WorkConstraintsCallback. updateWorkSpecs must run first: it detaches every
 * controller, hands each the new specs, then attaches this tracker as each controller's callback.
 * Controllers then report through onConstraintMet and onConstraintNotMet. Met ids are filtered
 * through isWorkAllowed, so only ids that no controller blocks reach the listener. Every public
 * method synchronizes on one lock, and isWorkAllowed can take it again from inside onConstraintMet
 * because Java monitors are reentrant.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public class ConstraintsTracker implements WorkConstraintController.ConstraintCallback {
    public static final String TAG;
    /**
     * The array order is the order in which isWorkAllowed checks the controllers, so the first
     * blocking controller in this order is the one that gets logged.
     */
    public final WorkConstraintController<?>[] controllers;
    public final WorkConstraintsCallback listener;
    public final Object lock;
    
    static {
        TAG = Logger.createTag("WorkConstraintsTracker");
    }
    
    /**
     * Every controller gets the application context taken from the given context, together with
     * the shared task runner.
     */
    public ConstraintsTracker(final Context context, final TaskRunner taskRunner, final WorkConstraintsCallback constraintsCallback) {
        final Context applicationContext = context.getApplicationContext();
        this.listener = constraintsCallback;
        this.controllers = new WorkConstraintController[] { new ChargingConstraintController(applicationContext, taskRunner), new BatteryNotLowConstraintController(applicationContext, taskRunner), new StorageNotLowConstraintController(applicationContext, taskRunner), new ConnectedConstraintController(applicationContext, taskRunner), new UnmeteredConstraintController(applicationContext, taskRunner), new NotRoamingConstraintController(applicationContext, taskRunner), new MeteredConstraintController(applicationContext, taskRunner) };
        // Guards controller state and listener calls across all methods, including calls arriving
        // from controllers.
        this.lock = new Object();
    }
    
    /**
     * Controllers that track no ids are skipped, so removeListener is called only on controllers
     * that were tracking something.
     */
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
    
    /**
     * Returns false at the first controller that has a reading, counts that reading as constrained
     * and tracks this id. Otherwise it returns true, including for an id that no controller
     * tracks. Example: if the second controller tracks "a" and its value is constrained, the loop
     * logs that controller's class name and returns false.
     */
    public boolean isWorkAllowed(final String str) {
        synchronized (this.lock) {
            for (final WorkConstraintController controller : this.controllers) {
                boolean b = false;
                final Object currentValue = controller.currentValue;
                // A null current value means no reading yet, so that controller does not block the
                // id.
                if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingWorkSpecIds.contains(str)) {
                    b = true;
                }
                if (b) {
                    Logger.log(ConstraintsTracker.TAG, String.format("Work %s constrained by %s", str, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /** Hands the listener the work specs whose constraints are now all met. */
    @Override
    public void onConstraintMet(final List<String> workSpecIds) {
        // The lock is already held if a controller calls this from updateWorkSpecs; reentrancy
        // lets it proceed.
        synchronized (this.lock) {
            final List<String> allowed = new ArrayList<>();
            for (final String id : workSpecIds) {
                if (this.isWorkAllowed(id)) {
                    allowed.add(id);
                }
            }
            // The listener is called even when the filter leaves the list empty.
            this.listener.onAllConstraintsMet(allowed);
        }
    }

    @Override
    public void onConstraintNotMet(final List<String> workSpecIds) {
        synchronized (this.lock) {
            // Unmet ids are forwarded unfiltered, because one unmet constraint is enough to stop
            // the work.
            this.listener.onAllConstraintsNotMet(workSpecIds);
        }
    }
    
    public void updateWorkSpecs(final Iterable<WorkSpec> iterable) {
        synchronized (this.lock) {
            for (final WorkConstraintController controller : this.controllers) {
                // First pass: the callback is cleared before the spec set changes, so no reports
                // reach this tracker while specs are being replaced.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (final WorkConstraintController controller2 : this.controllers) {
                // Each controller takes the full iterable and keeps only the specs it concerns.
                controller2.replace(iterable);
            }
            for (final WorkConstraintController controller3 : this.controllers) {
                // Third pass: this tracker is reattached and handed the controller's current
                // value, so state already known is reported for the new specs.
                if (controller3.callback != this) {
                    controller3.callback = this;
                    controller3.updateCallback(this, controller3.currentValue);
                }
            }
        }
    }
}
