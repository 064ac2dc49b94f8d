// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the ExecutorService that the AppModule holds.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceFactory implements Provider<ExecutorService> {
    private final AppModule module;

    public ExecutorServiceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ExecutorService get() {
        return module.executorService;
    }
}
