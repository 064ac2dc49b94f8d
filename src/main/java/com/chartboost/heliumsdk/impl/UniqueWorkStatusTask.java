package com.chartboost.heliumsdk.impl;

import androidx.work.WorkInfo;
import androidx.work.impl.utils.StatusRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/** Reads the states of the work stored under a name into its future. */
public class UniqueWorkStatusTask implements Runnable {
    private final WorkManagerService workManagerService;
    private final String name;
    private final SettableFuture<List<WorkInfoRecord>> future = SettableFuture.create();

    public UniqueWorkStatusTask(WorkManagerService workManagerService, String name) {
        this.workManagerService = workManagerService;
        this.name = name;
    }

    public ListenableFuture<List<WorkInfoRecord>> getFuture() {
        return future;
    }

    @Override
    public void run() {
        try {
            StatusRunnable<List<WorkInfo>> status = StatusRunnable.forUniqueWork(workManagerService.workManager, name);
            status.run();
            List<WorkInfoRecord> records = new ArrayList<>();
            for (WorkInfo info : status.getFuture().get()) {
                records.add(new WorkInfoRecord(info));
            }
            future.set(records);
        } catch (Throwable e) {
            future.setException(e);
        }
    }
}
