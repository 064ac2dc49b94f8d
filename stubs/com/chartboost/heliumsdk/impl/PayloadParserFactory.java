// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a PayloadParser from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class PayloadParserFactory implements Provider<PayloadParser> {
    private final Provider<AdPayload> adPayload;

    public PayloadParserFactory(Provider<AdPayload> adPayload) {
        this.adPayload = adPayload;
    }

    @Override
    public PayloadParser get() {
        return new PayloadParser(adPayload.get());
    }
}
