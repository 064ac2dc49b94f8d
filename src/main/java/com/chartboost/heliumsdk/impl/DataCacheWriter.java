package com.chartboost.heliumsdk.impl;

import java.io.File;

/** Writes one piece of fetched data into a disk cache file with its encoder. */
public final class DataCacheWriter<T> {
    private final ByteBufferWriter<T> encoder;
    private final T data;
    private final Options options;

    public DataCacheWriter(ByteBufferWriter<T> encoder, T data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    public boolean write(File file) {
        return encoder.writeToFile(data, file, options);
    }
}
