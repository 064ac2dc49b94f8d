// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ButtonRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ButtonRendererFactory implements Provider<ButtonRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<RendererSelector> rendererSelector;
    private final Provider<ViewTracker> viewTracker;
    private final Provider<AdController> adController;
    private final Provider<UrlOpener> urlOpener;

    public ButtonRendererFactory(Provider<AdPresenter> adPresenter, Provider<ImageLoader> imageLoader, Provider<RendererSelector> rendererSelector, Provider<ViewTracker> viewTracker, Provider<AdController> adController, Provider<UrlOpener> urlOpener) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.rendererSelector = rendererSelector;
        this.viewTracker = viewTracker;
        this.adController = adController;
        this.urlOpener = urlOpener;
    }

    @Override
    public ButtonRenderer get() {
        return new ButtonRenderer(adPresenter.get(), imageLoader.get(), rendererSelector, viewTracker.get(), adController.get(), urlOpener.get());
    }
}
