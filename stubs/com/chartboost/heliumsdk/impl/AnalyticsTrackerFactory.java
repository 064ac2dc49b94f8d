// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the AnalyticsTracker that the AppModule holds.
package com.chartboost.heliumsdk.impl;

public final class AnalyticsTrackerFactory implements Provider<AnalyticsTracker> {
    private final AppModule module;

    public AnalyticsTrackerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsTracker get() {
        return module.analyticsTracker;
    }
}
