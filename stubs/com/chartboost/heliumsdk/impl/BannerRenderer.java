// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class BannerRenderer {
    public final AdPresenter adPresenter;
    public final TransitionSet transitionSet;
    public final AdPayload adPayload;
    public final Boolean flag;

    public BannerRenderer(AdPresenter adPresenter, TransitionSet transitionSet, AdPayload adPayload, Boolean flag) {
        this.adPresenter = adPresenter;
        this.transitionSet = transitionSet;
        this.adPayload = adPayload;
        this.flag = flag;
    }
}
