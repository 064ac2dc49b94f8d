// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the Logger that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class LoggerFactory implements Provider<Logger> {
    private final ActivityModule module;

    public LoggerFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Logger get() {
        return module.logger;
    }
}
