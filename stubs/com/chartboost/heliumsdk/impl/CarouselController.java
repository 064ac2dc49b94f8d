// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class CarouselController {
    public final MainThreadHandler mainThreadHandler;
    public final NavigationController navigationController;

    public CarouselController(MainThreadHandler mainThreadHandler, NavigationController navigationController) {
        this.mainThreadHandler = mainThreadHandler;
        this.navigationController = navigationController;
    }
}
