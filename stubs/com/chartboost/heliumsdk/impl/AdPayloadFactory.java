// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the AdPayload that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class AdPayloadFactory implements Provider<AdPayload> {
    private final ActivityModule module;

    public AdPayloadFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AdPayload get() {
        return module.adPayload;
    }
}
