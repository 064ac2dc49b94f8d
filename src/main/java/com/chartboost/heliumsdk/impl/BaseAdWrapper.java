package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * An ad of one ad unit: loads it, holds it once loaded (in {@link #ad}) and shows it.
 *
 * @param <T> the ad's type
 */
public abstract class BaseAdWrapper<T> extends LoadedAdHolder {
    protected final Context context;
    protected final AdUnitData adUnit;
    protected final AdConfig adConfig;
    protected final AdEventSink eventListener;
    protected AdCallbacksBase callbacks;

    protected BaseAdWrapper(Context context, AdUnitData adUnit, AdConfig adConfig, AdEventSink eventListener) {
        this.context = context;
        this.adUnit = adUnit;
        this.adConfig = adConfig;
        this.eventListener = eventListener;
    }

    public abstract void show(Activity activity);

    public abstract void loadAd(AdRequest adRequest, LoadListener loadListener);
}
