// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the themed context.
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemedContextFactory implements Provider<Context> {
    private final Provider<ContextThemeWrapper> contextThemeWrapper;
    private final Provider<Integer> integer;
    private final Provider<Boolean> flag;

    public ThemedContextFactory(Provider<ContextThemeWrapper> contextThemeWrapper, Provider<Integer> integer, Provider<Boolean> flag) {
        this.contextThemeWrapper = contextThemeWrapper;
        this.integer = integer;
        this.flag = flag;
    }

    @Override
    public Context get() {
        return contextThemeWrapper.get();
    }
}
