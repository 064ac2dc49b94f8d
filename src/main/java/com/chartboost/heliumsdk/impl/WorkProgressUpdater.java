/*
 * Stores a WorkDatabase and a TaskRunner given at construction, plus a tag made by
 * Logger.createTag, and declares no methods of its own.
 */
package com.chartboost.heliumsdk.impl;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements Worker {
    public static final String TAG = Logger.createTag("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskRunner workTaskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskRunner taskRunner) {
        this.workDatabase = workDatabase;
        this.workTaskExecutor = taskRunner;
    }
}
