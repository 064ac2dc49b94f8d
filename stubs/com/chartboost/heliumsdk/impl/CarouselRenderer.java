// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class CarouselRenderer {
    public final AdPresenter adPresenter;
    public final TransitionSet transitionSet;
    public final CarouselController carouselController;
    public final MainThreadHandler mainThreadHandler;

    public CarouselRenderer(AdPresenter adPresenter, TransitionSet transitionSet, CarouselController carouselController, MainThreadHandler mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.transitionSet = transitionSet;
        this.carouselController = carouselController;
        this.mainThreadHandler = mainThreadHandler;
    }
}
