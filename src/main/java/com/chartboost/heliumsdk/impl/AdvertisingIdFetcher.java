package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.b;
import com.ironsource.environment.h;

/**
 * Puts the device's advertising ID and limit-ad-tracking flag into a {@link b}, then resets its flag.
 */
public final class AdvertisingIdFetcher implements Runnable {
    public b deviceInfo;
    public Context context;

    /**
     * Creates a new instance of {@code AdvertisingIdFetcher}.
     *
     * @param deviceInfo A {@link b} instance.
     * @param context A {@link Context} instance.
     */
    public AdvertisingIdFetcher(b deviceInfo, Context context) {
        this.deviceInfo = deviceInfo;
        this.context = context;
    }

    /**
     * Reads the values for the context and stores the non-empty ones; failures are ignored.
     */
    @Override
    public final void run() {
        try {
            b deviceInfo = this.deviceInfo;
            Context context = this.context;
            if (context != null) {
                String advertisingId = h.C(context);
                if(!TextUtils.isEmpty(advertisingId)){
                    deviceInfo.〇OO1Q("gaid", advertisingId);
                }
                String isTrackingEnabled = h.D(context);
                if (!TextUtils.isEmpty(isTrackingEnabled)) {
                    deviceInfo.〇OO1Q("lat", Boolean.parseBoolean(isTrackingEnabled));
                }
            }
        } catch (Exception ignored) {
        }
        deviceInfo.〇OO1Q.set(false);
    }
}
