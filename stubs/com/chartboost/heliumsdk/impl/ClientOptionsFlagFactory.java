// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the Boolean that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class ClientOptionsFlagFactory implements Provider<Boolean> {
    private final ActivityModule module;

    public ClientOptionsFlagFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return module.clientOptionsFlag;
    }
}
