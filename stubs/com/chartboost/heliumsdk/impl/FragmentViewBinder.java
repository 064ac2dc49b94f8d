// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class FragmentViewBinder {
    public final FragmentModule fragmentModule;
    public final Provider<RendererSelector> rendererSelector;

    public FragmentViewBinder(FragmentModule fragmentModule, Provider<RendererSelector> rendererSelector) {
        this.fragmentModule = fragmentModule;
        this.rendererSelector = rendererSelector;
    }
}
