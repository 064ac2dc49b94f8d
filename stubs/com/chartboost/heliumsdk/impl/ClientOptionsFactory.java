// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ClientOptions from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ClientOptionsFactory implements Provider<ClientOptions> {
    private final Provider<Boolean> flag;
    private final Provider<ClientOptions.Settings> settings;

    public ClientOptionsFactory(Provider<Boolean> flag, Provider<ClientOptions.Settings> settings) {
        this.flag = flag;
        this.settings = settings;
    }

    @Override
    public ClientOptions get() {
        return new ClientOptions(flag.get(), settings.get());
    }
}
