package com.chartboost.heliumsdk.impl;

import androidx.work.Data;

import java.util.Map;

/** Input handed to a worker, kept as WorkManager {@link Data}. */
public final class InputData {
    public final Data data;

    public InputData(Map<String, ?> values) {
        this.data = new Data(values);
    }

    /** Serializes the data, which fails when it passes WorkManager's size limit. */
    public static byte[] prepare(InputData inputData) {
        return Data.toByteArrayInternal(inputData.data);
    }
}
