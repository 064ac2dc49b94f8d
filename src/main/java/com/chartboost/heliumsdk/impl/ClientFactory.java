/*
 * Builds a new Client on every get() call from the current values of two injected providers, one
 * for the ClientConfig and one for the ExecutorService.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

public final class ClientFactory implements ValueProvider {
    public final ValueProvider<ClientConfig> configProvider;
    public final ValueProvider<ExecutorService> executorProvider;

    public ClientFactory(ValueProvider<ClientConfig> provider, ValueProvider<ExecutorService> provider2) {
        this.configProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public Object get() {
        return new Client(this.configProvider.get(), this.executorProvider.get());
    }
}
