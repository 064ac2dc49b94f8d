package com.chartboost.heliumsdk.impl;

/** Holds a delegate, created on first use by {@link #createReceiver()}. */
public abstract class BaseTracker {
    private Object delegate;

    public abstract Object createReceiver();

    public synchronized Object getDelegate() {
        if (delegate == null) {
            delegate = createReceiver();
        }
        return delegate;
    }
}
