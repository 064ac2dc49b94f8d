// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a RequestComposer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class RequestComposerFactory implements Provider<RequestComposer> {
    private final Provider<Long> timestamp;
    private final Provider<AdRequestBuilder> adRequestBuilder;

    public RequestComposerFactory(Provider<Long> timestamp, Provider<AdRequestBuilder> adRequestBuilder) {
        this.timestamp = timestamp;
        this.adRequestBuilder = adRequestBuilder;
    }

    @Override
    public RequestComposer get() {
        return new RequestComposer(timestamp.get(), adRequestBuilder.get());
    }
}
