// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the ClientOptions.Settings that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class ClientSettingsFactory implements Provider<ClientOptions.Settings> {
    private final ActivityModule module;

    public ClientSettingsFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ClientOptions.Settings get() {
        return module.clientSettings;
    }
}
