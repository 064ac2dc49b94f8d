// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ViewTracker.
package com.chartboost.heliumsdk.impl;

public final class ViewTrackerFactory implements Provider<ViewTracker> {
    @Override
    public ViewTracker get() {
        return new ViewTracker();
    }

    public static final class InstanceHolder {
        public static final ViewTrackerFactory INSTANCE = new ViewTrackerFactory();
    }
}
