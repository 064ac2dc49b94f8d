package com.chartboost.heliumsdk.impl;

import android.app.Application;
import android.util.Log;

import androidx.work.Configuration;

import com.aliyun.sls.android.producer.LogProducerException;
import com.lanrotec.adapter.HeliumAdapter;

/** The app's Application: registers and starts the parts that run for the whole process. */
public class MainApplication extends Application implements Configuration.Provider {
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
        startLogClient();
        ReflectiveTaskWorker.TaskScheduler.scheduleWithDelay(DeviceProbe2.class, 0);
    }

    /** WorkManager sets itself up from this on its first use (a full build's merged manifest would start it). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    private void startLogClient() {
        try {
            LogUploader.INSTANCE.initClient();
        } catch (LogProducerException e) {
            // The endpoint is the log.endpoint setting, else a hidden string (empty here).
            Log.w(TAG, "log client not started", e);
        }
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
