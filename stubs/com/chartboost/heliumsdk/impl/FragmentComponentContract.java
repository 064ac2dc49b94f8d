// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: the fragment component's contract.
package com.chartboost.heliumsdk.impl;

public interface FragmentComponentContract {
    EventSink getEventSink();

    MainThreadHandler getActivityDependency();

    SwipeHandler getSwipeHandler();
}
