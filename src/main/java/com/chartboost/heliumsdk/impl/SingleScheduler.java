/*
 * Builds static state shared by every instance: an executor created with no core threads and shut
 * down at once, so it accepts no new tasks, and a NamedThreadFactory whose priority comes from the
 * rx3.single-priority system property. Each constructor call then stores a pool from
 * SchedulerPools.create, built with that shared factory, in the instance's own AtomicReference.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends TaskScheduler {

    public static final ScheduledExecutorService executor;

    static {
        executor = Executors.newScheduledThreadPool(0);
        executor.shutdown();
    }

    public static final NamedThreadFactory scheduler;

    public final AtomicReference<ScheduledExecutorService> executorRef;

    static {
        // Clamped into the thread priority range 1 to 10 with 5 as default: a property of 20 gives
        // 10, 0 gives 1.
        int priority = Math.max(1, Math.min(10,
                Integer.getInteger("rx3.single-priority",
                        5)));

        scheduler = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }

    public SingleScheduler() {
        executorRef = new AtomicReference<>();
        NamedThreadFactory scheduler = SingleScheduler.scheduler;
        executorRef.lazySet(SchedulerPools.create(scheduler));
    }
}
