// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a PageIndicatorRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class PageIndicatorRendererFactory implements Provider<PageIndicatorRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<PageSwitcher> pageSwitcher;
    private final Provider<AdUnit> adUnit;

    public PageIndicatorRendererFactory(Provider<AdPresenter> adPresenter, Provider<PageSwitcher> pageSwitcher, Provider<AdUnit> adUnit) {
        this.adPresenter = adPresenter;
        this.pageSwitcher = pageSwitcher;
        this.adUnit = adUnit;
    }

    @Override
    public PageIndicatorRenderer get() {
        return new PageIndicatorRenderer(adPresenter.get(), pageSwitcher.get(), adUnit.get());
    }
}
