// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a LinkRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class LinkRendererFactory implements Provider<LinkRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<UrlOpener> urlOpener;

    public LinkRendererFactory(Provider<AdPresenter> adPresenter, Provider<UrlOpener> urlOpener) {
        this.adPresenter = adPresenter;
        this.urlOpener = urlOpener;
    }

    @Override
    public LinkRenderer get() {
        return new LinkRenderer(adPresenter.get(), urlOpener.get());
    }
}
