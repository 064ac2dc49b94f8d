package com.chartboost.heliumsdk.impl;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes the font worker threads: named, at the given thread priority. */
public class FontThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;

    public FontThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            runnable.run();
        }, name);
    }
}
