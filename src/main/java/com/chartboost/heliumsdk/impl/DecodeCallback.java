package com.chartboost.heliumsdk.impl;

/**
 * Receives a decode outcome for a layer and its data source, with a success flag and context.
 */
public interface DecodeCallback {
    void onResult(Layer layer, DataSources.DataSource
                          dataSource, boolean
                          success, ResultContext context);
}
