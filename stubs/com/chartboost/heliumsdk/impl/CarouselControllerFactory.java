// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a CarouselController from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class CarouselControllerFactory implements Provider<CarouselController> {
    private final Provider<MainThreadHandler> mainThreadHandler;
    private final Provider<NavigationController> navigationController;

    public CarouselControllerFactory(Provider<MainThreadHandler> mainThreadHandler, Provider<NavigationController> navigationController) {
        this.mainThreadHandler = mainThreadHandler;
        this.navigationController = navigationController;
    }

    @Override
    public CarouselController get() {
        return new CarouselController(mainThreadHandler.get(), navigationController.get());
    }
}
