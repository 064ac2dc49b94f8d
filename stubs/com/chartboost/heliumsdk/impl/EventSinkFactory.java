// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an EventSink from its dependencies.
package com.chartboost.heliumsdk.impl;

import android.view.ContextThemeWrapper;

public final class EventSinkFactory implements Provider<EventSink> {
    private final Provider<ContextThemeWrapper> contextThemeWrapper;
    private final Provider<IdResolver> idResolver;

    public EventSinkFactory(Provider<ContextThemeWrapper> contextThemeWrapper, Provider<IdResolver> idResolver) {
        this.contextThemeWrapper = contextThemeWrapper;
        this.idResolver = idResolver;
    }

    @Override
    public EventSink get() {
        return new EventSink(contextThemeWrapper.get(), idResolver.get());
    }
}
