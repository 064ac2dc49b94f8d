// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a CloseButtonController from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class CloseButtonControllerFactory implements Provider<CloseButtonController> {
    private final Provider<AdUnit> adUnit;
    private final Provider<MainThreadHandler> mainThreadHandler;

    public CloseButtonControllerFactory(Provider<AdUnit> adUnit, Provider<MainThreadHandler> mainThreadHandler) {
        this.adUnit = adUnit;
        this.mainThreadHandler = mainThreadHandler;
    }

    @Override
    public CloseButtonController get() {
        return new CloseButtonController(adUnit.get(), mainThreadHandler.get());
    }
}
