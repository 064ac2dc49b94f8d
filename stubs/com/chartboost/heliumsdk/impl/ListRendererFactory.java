// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ListRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ListRendererFactory implements Provider<ListRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<ImpressionTracker> impressionTracker;
    private final Provider<ViewTracker> viewTracker;
    private final Provider<RendererSelector> rendererSelector;

    public ListRendererFactory(Provider<AdPresenter> adPresenter, Provider<ImpressionTracker> impressionTracker, Provider<ViewTracker> viewTracker, Provider<RendererSelector> rendererSelector) {
        this.adPresenter = adPresenter;
        this.impressionTracker = impressionTracker;
        this.viewTracker = viewTracker;
        this.rendererSelector = rendererSelector;
    }

    @Override
    public ListRenderer get() {
        return new ListRenderer(adPresenter.get(), impressionTracker.get(), viewTracker.get(), rendererSelector);
    }
}
