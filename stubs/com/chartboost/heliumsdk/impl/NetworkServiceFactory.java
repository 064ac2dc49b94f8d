// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a NetworkService from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class NetworkServiceFactory implements Provider<NetworkService> {
    private final Provider<AnalyticsTracker> analyticsTracker;

    public NetworkServiceFactory(Provider<AnalyticsTracker> analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public NetworkService get() {
        return new NetworkService(analyticsTracker.get());
    }
}
