// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class BackgroundRenderer {
    public final AdPresenter adPresenter;
    public final ImageLoader imageLoader;
    public final Provider<RendererSelector> rendererSelector;
    public final BlurConfig blurConfig;
    public final BlurProcessor blurProcessor;
    public final AdController adController;
    public final ImpressionTracker impressionTracker;
    public final ViewTracker viewTracker;
    public final Logger logger;
    public final RequestComposer requestComposer;
    public final MainThreadHandler mainThreadHandler;

    public BackgroundRenderer(AdPresenter adPresenter, ImageLoader imageLoader, Provider<RendererSelector> rendererSelector, BlurConfig blurConfig, BlurProcessor blurProcessor, AdController adController, ImpressionTracker impressionTracker, ViewTracker viewTracker, Logger logger, RequestComposer requestComposer, MainThreadHandler mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.rendererSelector = rendererSelector;
        this.blurConfig = blurConfig;
        this.blurProcessor = blurProcessor;
        this.adController = adController;
        this.impressionTracker = impressionTracker;
        this.viewTracker = viewTracker;
        this.logger = logger;
        this.requestComposer = requestComposer;
        this.mainThreadHandler = mainThreadHandler;
    }
}
