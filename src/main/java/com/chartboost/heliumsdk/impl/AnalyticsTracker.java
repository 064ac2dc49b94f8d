package com.chartboost.heliumsdk.impl;

/**
 * Tracks the app's analytics events.
 */
public interface AnalyticsTracker extends Protocol {
    /** Records an event of the given type with its values. */
    void trackEvent(String eventType, java.util.Map<String, String> data);

    /** Hears the app's lifecycle events. */
    void onEvent(LifecycleEvents.Event event);

    boolean isEnabled();
}
