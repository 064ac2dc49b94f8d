// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class NetworkClient {
    public final Boolean flag;
    public final ClientOptions clientOptions;
    public final NetworkService networkService;

    public NetworkClient(Boolean flag, ClientOptions clientOptions, NetworkService networkService) {
        this.flag = flag;
        this.clientOptions = clientOptions;
        this.networkService = networkService;
    }
}
