package com.chartboost.heliumsdk.impl;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/** Enqueues one more run of a worker after a delay. */
public final class WorkScheduler {
    private WorkScheduler() {
    }

    public static void schedule(Class<? extends ListenableWorker> workerClass, long delayMillis) {
        WorkManager.getInstance(AppContextHolder.Companion.getContext()).enqueue(
                new OneTimeWorkRequest.Builder(workerClass).setInitialDelay(delayMillis, TimeUnit.MILLISECONDS).build());
    }
}
