// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class CloseButtonController {
    public final AdUnit adUnit;
    public final MainThreadHandler mainThreadHandler;

    public CloseButtonController(AdUnit adUnit, MainThreadHandler mainThreadHandler) {
        this.adUnit = adUnit;
        this.mainThreadHandler = mainThreadHandler;
    }
}
