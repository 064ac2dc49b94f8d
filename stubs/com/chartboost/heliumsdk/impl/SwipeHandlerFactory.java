// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a SwipeHandler from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class SwipeHandlerFactory implements Provider<SwipeHandler> {
    private final Provider<MainThreadHandler> mainThreadHandler;
    private final Provider<Boolean> flag;
    private final Provider<ScrollHelper> scrollHelper;

    public SwipeHandlerFactory(Provider<MainThreadHandler> mainThreadHandler, Provider<Boolean> flag, Provider<ScrollHelper> scrollHelper) {
        this.mainThreadHandler = mainThreadHandler;
        this.flag = flag;
        this.scrollHelper = scrollHelper;
    }

    @Override
    public SwipeHandler get() {
        return new SwipeHandler(mainThreadHandler.get(), flag.get(), scrollHelper.get());
    }
}
