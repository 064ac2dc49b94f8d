// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a BannerRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class BannerRendererFactory implements Provider<BannerRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<TransitionSet> transitionSet;
    private final Provider<AdPayload> adPayload;
    private final Provider<Boolean> flag;

    public BannerRendererFactory(Provider<AdPresenter> adPresenter, Provider<TransitionSet> transitionSet, Provider<AdPayload> adPayload, Provider<Boolean> flag) {
        this.adPresenter = adPresenter;
        this.transitionSet = transitionSet;
        this.adPayload = adPayload;
        this.flag = flag;
    }

    @Override
    public BannerRenderer get() {
        return new BannerRenderer(adPresenter.get(), transitionSet.get(), adPayload.get(), flag.get());
    }
}
