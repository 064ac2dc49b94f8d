// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class PageIndicatorRenderer {
    public final AdPresenter adPresenter;
    public final PageSwitcher pageSwitcher;
    public final AdUnit adUnit;

    public PageIndicatorRenderer(AdPresenter adPresenter, PageSwitcher pageSwitcher, AdUnit adUnit) {
        this.adPresenter = adPresenter;
        this.pageSwitcher = pageSwitcher;
        this.adUnit = adUnit;
    }
}
