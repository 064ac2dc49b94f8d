// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ButtonRenderer {
    public final AdPresenter adPresenter;
    public final ImageLoader imageLoader;
    public final Provider<RendererSelector> rendererSelector;
    public final ViewTracker viewTracker;
    public final AdController adController;
    public final UrlOpener urlOpener;

    public ButtonRenderer(AdPresenter adPresenter, ImageLoader imageLoader, Provider<RendererSelector> rendererSelector, ViewTracker viewTracker, AdController adController, UrlOpener urlOpener) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.rendererSelector = rendererSelector;
        this.viewTracker = viewTracker;
        this.adController = adController;
        this.urlOpener = urlOpener;
    }
}
