package com.chartboost.heliumsdk.impl;

/**
 * Runs the app's background tasks.
 */
public interface TaskRunner {
}
