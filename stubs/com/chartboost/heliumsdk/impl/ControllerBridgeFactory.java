// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ControllerBridge from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ControllerBridgeFactory implements Provider<ControllerBridge> {
    private final Provider<AdController> adController;

    public ControllerBridgeFactory(Provider<AdController> adController) {
        this.adController = adController;
    }

    @Override
    public ControllerBridge get() {
        return new ControllerBridge(adController.get());
    }
}
