// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an ImageRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ImageRendererFactory implements Provider<ImageRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<RendererSelector> rendererSelector;
    private final Provider<ViewTracker> viewTracker;

    public ImageRendererFactory(Provider<AdPresenter> adPresenter, Provider<ImageLoader> imageLoader, Provider<RendererSelector> rendererSelector, Provider<ViewTracker> viewTracker) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.rendererSelector = rendererSelector;
        this.viewTracker = viewTracker;
    }

    @Override
    public ImageRenderer get() {
        return new ImageRenderer(adPresenter.get(), imageLoader.get(), rendererSelector, viewTracker.get());
    }
}
