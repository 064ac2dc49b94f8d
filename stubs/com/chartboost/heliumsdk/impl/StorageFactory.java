// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a Storage from its dependencies.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

public final class StorageFactory implements Provider<Storage> {
    private final Provider<DelegateHolder> delegateHolder;
    private final Provider<Scheduler> scheduler;
    private final Provider<ExecutorService> executorService;

    public StorageFactory(Provider<DelegateHolder> delegateHolder, Provider<Scheduler> scheduler, Provider<ExecutorService> executorService) {
        this.delegateHolder = delegateHolder;
        this.scheduler = scheduler;
        this.executorService = executorService;
    }

    @Override
    public Storage get() {
        return new Storage(delegateHolder.get(), scheduler.get(), executorService.get());
    }
}
