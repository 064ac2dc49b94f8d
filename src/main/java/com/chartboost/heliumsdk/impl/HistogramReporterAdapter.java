package com.chartboost.heliumsdk.impl;

/**
 * The histogram reporter that hands its records to a delegate.
 */
public final class HistogramReporterAdapter {
    public final HistogramReporterDelegate delegate;

    public HistogramReporterAdapter(HistogramReporterDelegate delegate) {
        this.delegate = delegate;
    }
}
