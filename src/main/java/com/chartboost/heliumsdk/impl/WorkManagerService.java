package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;

/** The app's handle on WorkManager: its database, task executor and unique work. */
public class WorkManagerService {
    public final WorkManagerImpl workManager;
    public final WorkDatabase workDatabase;

    private WorkManagerService(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.workDatabase = workManager.getWorkDatabase();
    }

    public static WorkManagerService getInstance(Context context) {
        return new WorkManagerService(WorkManagerImpl.getInstance(context));
    }

    public DefaultTaskExecutor getTaskExecutor() {
        return new DefaultTaskExecutor(workManager.getWorkTaskExecutor());
    }

    /** Enqueues the request as the only work stored under name. */
    public Operation enqueueUniquePeriodicWork(String name, ExistingWorkPolicy policy, OneTimeTaskRequest request) {
        return workManager.enqueueUniqueWork(name, policy, Collections.singletonList(request.toWorkRequest()));
    }
}
