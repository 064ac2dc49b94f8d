// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class RequestComposer {
    public final Long timestamp;
    public final AdRequestBuilder adRequestBuilder;

    public RequestComposer(Long timestamp, AdRequestBuilder adRequestBuilder) {
        this.timestamp = timestamp;
        this.adRequestBuilder = adRequestBuilder;
    }
}
