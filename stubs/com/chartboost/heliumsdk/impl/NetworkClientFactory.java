// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a NetworkClient from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class NetworkClientFactory implements Provider<NetworkClient> {
    private final Provider<Boolean> flag;
    private final Provider<ClientOptions> clientOptions;
    private final Provider<NetworkService> networkService;

    public NetworkClientFactory(Provider<Boolean> flag, Provider<ClientOptions> clientOptions, Provider<NetworkService> networkService) {
        this.flag = flag;
        this.clientOptions = clientOptions;
        this.networkService = networkService;
    }

    @Override
    public NetworkClient get() {
        return new NetworkClient(flag.get(), clientOptions.get(), networkService.get());
    }
}
