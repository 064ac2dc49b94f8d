package com.chartboost.heliumsdk.impl;

/**
 * Records the histograms of the SDK's timings.
 */
public interface HistogramReporterDelegate {
}
