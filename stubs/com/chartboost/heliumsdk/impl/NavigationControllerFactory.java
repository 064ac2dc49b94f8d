// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a NavigationController from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class NavigationControllerFactory implements Provider<NavigationController> {
    private final Provider<Navigator> navigator;
    private final Provider<AdUnit> adUnit;
    private final Provider<MainThreadHandler> mainThreadHandler;
    private final Provider<Logger> logger;

    public NavigationControllerFactory(Provider<Navigator> navigator, Provider<AdUnit> adUnit, Provider<MainThreadHandler> mainThreadHandler, Provider<Logger> logger) {
        this.navigator = navigator;
        this.adUnit = adUnit;
        this.mainThreadHandler = mainThreadHandler;
        this.logger = logger;
    }

    @Override
    public NavigationController get() {
        return new NavigationController(navigator.get(), adUnit.get(), mainThreadHandler.get(), logger.get());
    }
}
