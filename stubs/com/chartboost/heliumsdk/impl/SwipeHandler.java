// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class SwipeHandler {
    public final MainThreadHandler mainThreadHandler;
    public final Boolean flag;
    public final ScrollHelper scrollHelper;

    public SwipeHandler(MainThreadHandler mainThreadHandler, Boolean flag, ScrollHelper scrollHelper) {
        this.mainThreadHandler = mainThreadHandler;
        this.flag = flag;
        this.scrollHelper = scrollHelper;
    }
}
