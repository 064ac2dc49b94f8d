// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the Boolean that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class HardwareAccelerationFactory implements Provider<Boolean> {
    private final ActivityModule module;

    public HardwareAccelerationFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return module.hardwareAcceleration;
    }
}
