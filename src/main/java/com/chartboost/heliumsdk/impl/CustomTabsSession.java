package com.chartboost.heliumsdk.impl;

import android.app.PendingIntent;
import android.content.ComponentName;

/** An open Custom Tabs session with a browser app. */
public class CustomTabsSession {
    public final SessionService service;
    public final SessionStub callback;
    public final ComponentName componentName;
    public final PendingIntent sessionId;

    public CustomTabsSession(SessionService service, SessionStub callback, ComponentName componentName, PendingIntent sessionId) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionId = sessionId;
    }
}
