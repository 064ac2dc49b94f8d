// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the CountdownConfig that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class CountdownConfigFactory implements Provider<CountdownConfig> {
    private final ActivityModule module;

    public CountdownConfigFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public CountdownConfig get() {
        return module.countdownConfig;
    }
}
