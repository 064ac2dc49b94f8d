// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ViewBinder from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ViewBinderFactory implements Provider<ViewBinder> {
    private final Provider<ImageLoader> imageLoader;
    private final Provider<RendererSelector> rendererSelector;

    public ViewBinderFactory(Provider<ImageLoader> imageLoader, Provider<RendererSelector> rendererSelector) {
        this.imageLoader = imageLoader;
        this.rendererSelector = rendererSelector;
    }

    @Override
    public ViewBinder get() {
        return new ViewBinder(imageLoader.get(), rendererSelector);
    }
}
