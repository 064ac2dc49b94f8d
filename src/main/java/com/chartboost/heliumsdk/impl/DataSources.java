package com.chartboost.heliumsdk.impl;

/** Where decoded frame data came from. */
public final class DataSources {
    private DataSources() {
    }

    /** The source of one piece of decoded data. */
    public interface DataSource {
    }
}
