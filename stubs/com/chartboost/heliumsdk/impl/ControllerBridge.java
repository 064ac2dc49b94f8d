// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ControllerBridge {
    public final AdController adController;

    public ControllerBridge(AdController adController) {
        this.adController = adController;
    }
}
