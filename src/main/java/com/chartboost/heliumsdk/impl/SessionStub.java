package com.chartboost.heliumsdk.impl;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;

/** The app's end of a Custom Tabs session: hands the browser's events to the session callback. */
public class SessionStub extends ICustomTabsCallback.Stub {
    public final CustomTabsClient client;
    public final SessionCallback callback;

    public SessionStub(CustomTabsClient client, SessionCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (callback != null) {
            callback.onNavigationEvent(navigationEvent, extras);
        }
    }

    // The browser's other events have no listener in the app.
    @Override
    public void extraCallback(String callbackName, Bundle args) {
    }

    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        return null;
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri origin, boolean result,
                                               Bundle extras) {
    }
}
