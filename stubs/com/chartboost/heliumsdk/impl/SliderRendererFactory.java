// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a SliderRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class SliderRendererFactory implements Provider<SliderRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<TransitionSet> transitionSet;
    private final Provider<CarouselController> carouselController;
    private final Provider<MainThreadHandler> mainThreadHandler;

    public SliderRendererFactory(Provider<AdPresenter> adPresenter, Provider<TransitionSet> transitionSet, Provider<CarouselController> carouselController, Provider<MainThreadHandler> mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.transitionSet = transitionSet;
        this.carouselController = carouselController;
        this.mainThreadHandler = mainThreadHandler;
    }

    @Override
    public SliderRenderer get() {
        return new SliderRenderer(adPresenter.get(), transitionSet.get(), carouselController.get(), mainThreadHandler.get());
    }
}
