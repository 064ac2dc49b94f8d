package com.chartboost.heliumsdk.impl;

import android.view.View;

/** Receives content inserted into a view; returns what it did not consume, or null. */
public interface ContentReceiver {
    default ContentPayload onReceiveContent(ContentPayload payload) {
        return payload;
    }

    default ContentPayload onReceiveContent(View view, ContentPayload payload) {
        return onReceiveContent(payload);
    }
}
