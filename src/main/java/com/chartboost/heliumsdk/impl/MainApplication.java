package com.chartboost.heliumsdk.impl;

import android.app.Application;

/** The app's Application: registers and starts the parts that run for the whole process. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        new DisplayMonitor().register(this);
    }
}
