// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an ImpressionTracker from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ImpressionTrackerFactory implements Provider<ImpressionTracker> {
    private final Provider<ViewTracker> viewTracker;
    private final Provider<ViewBinder> viewBinder;

    public ImpressionTrackerFactory(Provider<ViewTracker> viewTracker, Provider<ViewBinder> viewBinder) {
        this.viewTracker = viewTracker;
        this.viewBinder = viewBinder;
    }

    @Override
    public ImpressionTracker get() {
        return new ImpressionTracker(viewTracker.get(), viewBinder);
    }
}
