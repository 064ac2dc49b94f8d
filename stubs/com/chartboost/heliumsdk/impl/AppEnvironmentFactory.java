// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the AppEnvironment that the AppModule holds.
package com.chartboost.heliumsdk.impl;

public final class AppEnvironmentFactory implements Provider<AppEnvironment> {
    private final AppModule module;

    public AppEnvironmentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppEnvironment get() {
        return module.appEnvironment;
    }
}
