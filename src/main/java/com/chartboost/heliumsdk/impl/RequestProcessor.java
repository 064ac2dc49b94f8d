package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs submitted requests one after another on its queue; once closed, it finishes instead. */
public class RequestProcessor {
    public final Object lock = new Object();
    public final ExecutorService queue = Executors.newSingleThreadExecutor();
    public boolean closed;

    /** Lets the requests already queued run, then stops the queue's thread. */
    public void finish() {
        queue.shutdown();
    }
}
