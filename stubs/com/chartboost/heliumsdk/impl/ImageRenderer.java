// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ImageRenderer {
    public final AdPresenter adPresenter;
    public final ImageLoader imageLoader;
    public final Provider<RendererSelector> rendererSelector;
    public final ViewTracker viewTracker;

    public ImageRenderer(AdPresenter adPresenter, ImageLoader imageLoader, Provider<RendererSelector> rendererSelector, ViewTracker viewTracker) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.rendererSelector = rendererSelector;
        this.viewTracker = viewTracker;
    }
}
