// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

import android.view.ContextThemeWrapper;

public class EventSink {
    public final ContextThemeWrapper contextThemeWrapper;
    public final IdResolver idResolver;

    public EventSink(ContextThemeWrapper contextThemeWrapper, IdResolver idResolver) {
        this.contextThemeWrapper = contextThemeWrapper;
        this.idResolver = idResolver;
    }
}
