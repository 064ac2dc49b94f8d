package com.chartboost.heliumsdk.impl;

import androidx.work.WorkInfo;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.model.WorkSpecDao;

/** Work done on WorkManager's database, with the steps that cancel one piece of work. */
public abstract class AbstractWorkRunnable implements Runnable {

    public abstract void runInternal();

    @Override
    public void run() {
        runInternal();
    }

    /** Marks the work cancelled, stops it if it runs, and takes it from every scheduler. */
    public void cancel(WorkManagerService service, String id) {
        WorkSpecDao workSpecDao = service.workDatabase.workSpecDao();
        WorkInfo.State state = workSpecDao.getState(id);
        if (state != null && !state.isFinished()) {
            workSpecDao.setState(WorkInfo.State.CANCELLED, id);
        }
        service.workManager.getProcessor().stopAndCancelWork(id);
        for (Scheduler scheduler : service.workManager.getSchedulers()) {
            scheduler.cancel(id);
        }
    }

    /** Schedules the work still pending once the cancellation is done. */
    public void onCancelled(WorkManagerService service) {
        Schedulers.schedule(service.workManager.getConfiguration(), service.workDatabase,
                service.workManager.getSchedulers());
    }
}
