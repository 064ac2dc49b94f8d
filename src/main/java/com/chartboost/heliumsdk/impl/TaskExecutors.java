package com.chartboost.heliumsdk.impl;

import java.util.concurrent.TimeUnit;

/** Helpers for the engine's executors. */
public final class TaskExecutors {
    private TaskExecutors() {
    }

    /** Stops the executor's work and waits for its threads to end. */
    public static void shutdownAndAwait(ExecutorWrapper executor) {
        executor.shutdownNow();
        try {
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                throw new RuntimeException("Failed to shutdown");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }
}
