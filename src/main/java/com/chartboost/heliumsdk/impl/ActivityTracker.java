package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: which one is resumed now, if any. Registered with the Application, it
 * tells the event tracker when the app comes to the foreground (an activity resumes while the app is in
 * the background) and when it goes to the background (an activity stops while none is resumed).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    private Activity resumed;
    private boolean background = true;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return resumed;
    }

    public Activity currentActivity() {
        return resumed;
    }

    public boolean isInForeground() {
        return resumed != null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
        if (background) {
            background = false;
            EventTracker.Companion.getShared().onEvent(LifecycleEvents.Event.APP_FOREGROUND);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (resumed == null && !background) {
            background = true;
            EventTracker.Companion.getShared().onEvent(LifecycleEvents.Event.APP_BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
