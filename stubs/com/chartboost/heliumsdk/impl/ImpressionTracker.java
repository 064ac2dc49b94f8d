// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ImpressionTracker {
    public final ViewTracker viewTracker;
    public final Provider<ViewBinder> viewBinder;

    public ImpressionTracker(ViewTracker viewTracker, Provider<ViewBinder> viewBinder) {
        this.viewTracker = viewTracker;
        this.viewBinder = viewBinder;
    }
}
