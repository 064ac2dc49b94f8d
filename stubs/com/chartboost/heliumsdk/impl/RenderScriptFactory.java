// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a RenderScript from its dependencies.
package com.chartboost.heliumsdk.impl;

import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

public final class RenderScriptFactory implements Provider<RenderScript> {
    private final Provider<ContextThemeWrapper> contextThemeWrapper;

    public RenderScriptFactory(Provider<ContextThemeWrapper> contextThemeWrapper) {
        this.contextThemeWrapper = contextThemeWrapper;
    }

    @Override
    public RenderScript get() {
        return RenderScript.create(contextThemeWrapper.get());
    }
}
