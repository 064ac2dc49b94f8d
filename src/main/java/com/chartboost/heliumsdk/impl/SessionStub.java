package com.chartboost.heliumsdk.impl;

import android.os.Binder;
import android.os.Bundle;

/** The app's end of a Custom Tabs session: hands the browser's events to the session callback. */
public class SessionStub extends Binder {
    public final u300780OQ client;
    public final SessionCallback callback;

    public SessionStub(u300780OQ client, SessionCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (callback != null) {
            callback.onNavigationEvent(navigationEvent, extras);
        }
    }
}
