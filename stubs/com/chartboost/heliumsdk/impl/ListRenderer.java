// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ListRenderer {
    public final AdPresenter adPresenter;
    public final ImpressionTracker impressionTracker;
    public final ViewTracker viewTracker;
    public final Provider<RendererSelector> rendererSelector;

    public ListRenderer(AdPresenter adPresenter, ImpressionTracker impressionTracker, ViewTracker viewTracker, Provider<RendererSelector> rendererSelector) {
        this.adPresenter = adPresenter;
        this.impressionTracker = impressionTracker;
        this.viewTracker = viewTracker;
        this.rendererSelector = rendererSelector;
    }
}
