/*
 * Passes every content payload through unchanged, shared through the single INSTANCE.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;

public final class PassThroughContentReceiver implements ContentReceiver {

    @Override
    public final ContentPayload onReceiveContent(ContentPayload payload) {
        int overScrollMode = ViewCompat.OVER_SCROLL_ALWAYS;
        // Returning the same payload leaves all of it unconsumed.
        return payload;
    }

    public static final PassThroughContentReceiver INSTANCE = new PassThroughContentReceiver();
}
