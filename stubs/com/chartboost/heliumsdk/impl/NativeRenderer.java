// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class NativeRenderer {
    public final AdPresenter adPresenter;
    public final ImageLoader imageLoader;
    public final ImpressionTracker impressionTracker;
    public final ViewTracker viewTracker;
    public final Provider<RendererSelector> rendererSelector;
    public final MainThreadHandler mainThreadHandler;

    public NativeRenderer(AdPresenter adPresenter, ImageLoader imageLoader, ImpressionTracker impressionTracker, ViewTracker viewTracker, Provider<RendererSelector> rendererSelector, MainThreadHandler mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.impressionTracker = impressionTracker;
        this.viewTracker = viewTracker;
        this.rendererSelector = rendererSelector;
        this.mainThreadHandler = mainThreadHandler;
    }
}
