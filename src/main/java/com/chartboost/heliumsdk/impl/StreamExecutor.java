package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Executor;

/**
 * Where a stream's call runs.
 */
public final class StreamExecutor {
    public final Executor executor;

    public StreamExecutor(Executor executor) {
        this.executor = executor;
    }
}
