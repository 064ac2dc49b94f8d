package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A screen part with its own lifecycle: {@link #create(Context)} attaches it to a context and runs
 * {@link #onCreate()}, {@link #destroy()} runs {@link #onDestroy()}.
 */
public abstract class BaseComponent implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Context context;

    public Context getContext() {
        return context;
    }

    public void create(Context context) {
        this.context = context;
        onCreate();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    public void destroy() {
        onDestroy();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
