// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the AdUnit that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class AdUnitFactory implements Provider<AdUnit> {
    private final ActivityModule module;

    public AdUnitFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AdUnit get() {
        return module.adUnit;
    }
}
