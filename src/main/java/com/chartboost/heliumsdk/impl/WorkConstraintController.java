package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one device state through a WorkManager tracker for the work specs that need it, and tells its
 * callback whether their constraint is met each time the state or the work specs change.
 */
public abstract class WorkConstraintController<T> implements ConstraintListener<T> {
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    public final ConstraintTracker<T> tracker;
    public T currentValue;
    public ConstraintCallback callback;

    public interface ConstraintCallback {
        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }

    public WorkConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * WorkManager's trackers. They tell their listeners of each change on the main thread and run nothing in
     * the background, so their executor's background part runs tasks in place.
     */
    public static Trackers trackers(Context context) {
        return Trackers.getInstance(context, new WorkManagerTaskExecutor(Runnable::run));
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    /** Keeps the work specs that need this constraint, and listens to the tracker while there are any. */
    public void replace(Iterable<WorkSpec> workSpecs) {
        matchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    public void updateCallback(ConstraintCallback callback, T value) {
        if (matchingWorkSpecIds.isEmpty() || callback == null) {
            return;
        }
        if (value == null || isConstrained(value)) {
            callback.onConstraintNotMet(matchingWorkSpecIds);
        } else {
            callback.onConstraintMet(matchingWorkSpecIds);
        }
    }

    @Override
    public void onConstraintChanged(T newValue) {
        currentValue = newValue;
        updateCallback(callback, currentValue);
    }
}
