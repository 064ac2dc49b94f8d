/*
 * Supplies a new HistogramReporterAdapter around the same stored delegate each time get is called,
 * running two null checks on the delegate first.
 */
package com.chartboost.heliumsdk.impl;

public final class HistogramReporterSupplier implements Provider {
    public final HistogramReporterDelegate reporter;

    public HistogramReporterSupplier(HistogramReporterDelegate reporter) {
        this.reporter = reporter;
    }

    @Override
    public final Object get() {
        HistogramReporterDelegate delegate = this.reporter;
        ObjectChecks.checkNotNull(delegate, "$histogramReporterDelegate");
        ObjectChecks.checkNotNull(delegate, "histogramReporterDelegate");
        return new HistogramReporterAdapter(delegate);
    }
}
