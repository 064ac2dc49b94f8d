package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/** Makes the executors that schedulers run their tasks on. */
public final class SchedulerPools {
    private SchedulerPools() {
    }

    /** A one-thread scheduled executor whose threads come from factory; cancelled tasks leave its queue. */
    public static ScheduledExecutorService create(ThreadFactory factory) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, factory);
        executor.setRemoveOnCancelPolicy(true);
        return executor;
    }
}
