// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class NavigationController {
    public final Navigator navigator;
    public final AdUnit adUnit;
    public final MainThreadHandler mainThreadHandler;
    public final Logger logger;

    public NavigationController(Navigator navigator, AdUnit adUnit, MainThreadHandler mainThreadHandler, Logger logger) {
        this.navigator = navigator;
        this.adUnit = adUnit;
        this.mainThreadHandler = mainThreadHandler;
        this.logger = logger;
    }
}
