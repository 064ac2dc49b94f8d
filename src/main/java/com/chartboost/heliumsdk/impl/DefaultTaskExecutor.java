package com.chartboost.heliumsdk.impl;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;

/** WorkManager's task executor, seen through its background (serial) executor. */
public class DefaultTaskExecutor {
    private final TaskExecutor taskExecutor;

    public DefaultTaskExecutor(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    public Executor getBackgroundExecutor() {
        return taskExecutor.getBackgroundExecutor();
    }
}
