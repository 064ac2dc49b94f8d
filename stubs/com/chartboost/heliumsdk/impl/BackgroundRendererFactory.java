// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a BackgroundRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class BackgroundRendererFactory implements Provider<BackgroundRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<RendererSelector> rendererSelector;
    private final Provider<BlurConfig> blurConfig;
    private final Provider<BlurProcessor> blurProcessor;
    private final Provider<AdController> adController;
    private final Provider<ImpressionTracker> impressionTracker;
    private final Provider<ViewTracker> viewTracker;
    private final Provider<Logger> logger;
    private final Provider<RequestComposer> requestComposer;
    private final Provider<MainThreadHandler> mainThreadHandler;

    public BackgroundRendererFactory(Provider<AdPresenter> adPresenter, Provider<ImageLoader> imageLoader, Provider<RendererSelector> rendererSelector, Provider<BlurConfig> blurConfig, Provider<BlurProcessor> blurProcessor, Provider<AdController> adController, Provider<ImpressionTracker> impressionTracker, Provider<ViewTracker> viewTracker, Provider<Logger> logger, Provider<RequestComposer> requestComposer, Provider<MainThreadHandler> mainThreadHandler) {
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

    @Override
    public BackgroundRenderer get() {
        return new BackgroundRenderer(adPresenter.get(), imageLoader.get(), rendererSelector, blurConfig.get(), blurProcessor.get(), adController.get(), impressionTracker.get(), viewTracker.get(), logger.get(), requestComposer.get(), mainThreadHandler.get());
    }
}
