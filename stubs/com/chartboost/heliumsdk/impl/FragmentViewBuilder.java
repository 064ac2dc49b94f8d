// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class FragmentViewBuilder {
    public final FragmentModule fragmentModule;
    public final Provider<RendererSelector> rendererSelector;

    public FragmentViewBuilder(FragmentModule fragmentModule, Provider<RendererSelector> rendererSelector) {
        this.fragmentModule = fragmentModule;
        this.rendererSelector = rendererSelector;
    }
}
