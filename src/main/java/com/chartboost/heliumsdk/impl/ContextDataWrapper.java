package com.chartboost.heliumsdk.impl;

import android.content.Context;

/**
 * A context together with its data.
 */
public final class ContextDataWrapper {
    public final Context context;
    public final ContextData data;

    public ContextDataWrapper(Context context, ContextData data) {
        this.context = context;
        this.data = data;
    }
}
