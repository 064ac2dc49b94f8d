/*
 * Bridges Android activity lifecycle events to the Adjust SDK once this object is registered with
 * the Application. Pauses and resumes are forwarded as Adjust.onPause and Adjust.onResume. The
 * create, start, stop, save-state and destroy callbacks only run Preconditions2 null checks on
 * their arguments. No state is kept, so one instance can serve every activity.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.t.o.ByteDecoder;

public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPaused(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, ByteDecoder.decode(new byte[]{}, 134));
        // Fires for every activity in the app, so Adjust sees one pause for each activity that
        // leaves the foreground, paired with the onResume below.
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, ByteDecoder.decode(new byte[]{}, 91));
        // When one activity replaces another, Android pauses the old one before resuming the new
        // one, so Adjust receives the pause first and then the resume.
        Adjust.onResume();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Preconditions2.checkNotNullParameter(activity, ByteDecoder.decode(new byte[]{}, 98));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 89));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Preconditions2.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 181));
        // Unlike the other callbacks, this one checks the saved-state Bundle as well as the
        // activity.
        Preconditions2.checkNotNullParameter(bundle, ByteDecoder.decode(new byte[]{}, 224));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 47));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, ByteDecoder.decode(new byte[]{}, 20));
    }
}
