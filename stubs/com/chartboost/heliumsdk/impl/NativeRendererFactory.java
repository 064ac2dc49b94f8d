// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a NativeRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class NativeRendererFactory implements Provider<NativeRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<ImpressionTracker> impressionTracker;
    private final Provider<ViewTracker> viewTracker;
    private final Provider<RendererSelector> rendererSelector;
    private final Provider<MainThreadHandler> mainThreadHandler;

    public NativeRendererFactory(Provider<AdPresenter> adPresenter, Provider<ImageLoader> imageLoader, Provider<ImpressionTracker> impressionTracker, Provider<ViewTracker> viewTracker, Provider<RendererSelector> rendererSelector, Provider<MainThreadHandler> mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.impressionTracker = impressionTracker;
        this.viewTracker = viewTracker;
        this.rendererSelector = rendererSelector;
        this.mainThreadHandler = mainThreadHandler;
    }

    @Override
    public NativeRenderer get() {
        return new NativeRenderer(adPresenter.get(), imageLoader.get(), impressionTracker.get(), viewTracker.get(), rendererSelector, mainThreadHandler.get());
    }
}
