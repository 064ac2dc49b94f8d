// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a CarouselRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class CarouselRendererFactory implements Provider<CarouselRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<TransitionSet> transitionSet;
    private final Provider<CarouselController> carouselController;
    private final Provider<MainThreadHandler> mainThreadHandler;

    public CarouselRendererFactory(Provider<AdPresenter> adPresenter, Provider<TransitionSet> transitionSet, Provider<CarouselController> carouselController, Provider<MainThreadHandler> mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.transitionSet = transitionSet;
        this.carouselController = carouselController;
        this.mainThreadHandler = mainThreadHandler;
    }

    @Override
    public CarouselRenderer get() {
        return new CarouselRenderer(adPresenter.get(), transitionSet.get(), carouselController.get(), mainThreadHandler.get());
    }
}
