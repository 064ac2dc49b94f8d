// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

public class Storage {
    public final DelegateHolder delegateHolder;
    public final Scheduler scheduler;
    public final ExecutorService executorService;

    public Storage(DelegateHolder delegateHolder, Scheduler scheduler, ExecutorService executorService) {
        this.delegateHolder = delegateHolder;
        this.scheduler = scheduler;
        this.executorService = executorService;
    }
}
