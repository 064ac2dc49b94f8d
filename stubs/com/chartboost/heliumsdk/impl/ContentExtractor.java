// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ContentExtractor {
    public final AdPayload adPayload;

    public ContentExtractor(AdPayload adPayload) {
        this.adPayload = adPayload;
    }
}
