package com.chartboost.heliumsdk.impl;

/**
 * Tracks the app's analytics events.
 */
public interface AnalyticsTracker {
}
