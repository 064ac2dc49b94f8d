// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an AppConfig from its dependencies.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public final class AppConfigFactory implements Provider<AppConfig> {
    private final Provider<Context> context;
    private final Provider<AppEnvironment> appEnvironment;

    public AppConfigFactory(Provider<Context> context, Provider<AppEnvironment> appEnvironment) {
        this.context = context;
        this.appEnvironment = appEnvironment;
    }

    @Override
    public AppConfig get() {
        return new AppConfig(context.get(), appEnvironment.get());
    }
}
