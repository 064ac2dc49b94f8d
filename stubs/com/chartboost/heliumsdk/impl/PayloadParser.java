// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class PayloadParser {
    public final AdPayload adPayload;

    public PayloadParser(AdPayload adPayload) {
        this.adPayload = adPayload;
    }
}
