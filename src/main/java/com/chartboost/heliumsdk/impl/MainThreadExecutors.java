package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Provides a serial background executor and an executor that runs tasks on the main thread.
 */
public class MainThreadExecutors implements TaskRunner {

    public final SerialExecutor taskExecutor;
    public final Executor mainExecutor;
    public final Handler mainHandler;

    /**
     * Instantiates the executors.
     *
     * @param cachedExecutor executor backing the serial task executor
     */
    public MainThreadExecutors(final Executor cachedExecutor) {
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };

        taskExecutor = new SerialExecutor(cachedExecutor);
    }
}
