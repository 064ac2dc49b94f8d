// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class LinkRenderer {
    public final AdPresenter adPresenter;
    public final UrlOpener urlOpener;

    public LinkRenderer(AdPresenter adPresenter, UrlOpener urlOpener) {
        this.adPresenter = adPresenter;
        this.urlOpener = urlOpener;
    }
}
