// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the SizeConfig that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class SizeConfigFactory implements Provider<SizeConfig> {
    private final ActivityModule module;

    public SizeConfigFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public SizeConfig get() {
        return module.sizeConfig;
    }
}
