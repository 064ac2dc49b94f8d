// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: the values the component's factories take from this module; set them before building the component.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

public class AppModule {
    public AnalyticsTracker analyticsTracker;
    public AppEnvironment appEnvironment;
    public DelegateHolder delegateHolder;
    public EmptyValue emptyValue = EmptyValue.INSTANCE;
    public ExecutorService executorService = java.util.concurrent.Executors.newSingleThreadExecutor();
}
