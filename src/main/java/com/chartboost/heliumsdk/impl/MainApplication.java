package com.chartboost.heliumsdk.impl;

import android.app.Application;
import android.util.Log;

import com.lanrotec.adapter.HeliumAdapter;

/** The app's Application: registers and starts the parts that run for the whole process. */
public class MainApplication extends Application {
    private static final String TAG = "MainApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.application = this;
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        startDisplayMonitor();
        new HeliumAdapter().Q18i0(this, true); // the app runs in one process, so this is its main one
        InstallReferrerManager.INSTANCE.start(this);
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new ActivityReferrerTracker());
    }

    private void startDisplayMonitor() {
        try {
            new DisplayMonitor().register(this);
        } catch (RuntimeException e) {
            // Its receiver is registered first; the display service's name is a hidden string, which the
            // pass-through decoders leave empty, so the display listener part fails here.
            Log.w(TAG, "display listener not registered", e);
        }
    }
}
