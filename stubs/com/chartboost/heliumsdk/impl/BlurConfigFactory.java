// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the BlurConfig that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class BlurConfigFactory implements Provider<BlurConfig> {
    private final ActivityModule module;

    public BlurConfigFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public BlurConfig get() {
        return module.blurConfig;
    }
}
