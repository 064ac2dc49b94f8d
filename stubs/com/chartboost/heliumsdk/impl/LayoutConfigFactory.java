// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the LayoutConfig that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class LayoutConfigFactory implements Provider<LayoutConfig> {
    private final ActivityModule module;

    public LayoutConfigFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public LayoutConfig get() {
        return module.layoutConfig;
    }
}
