package com.chartboost.heliumsdk.impl;

import java.io.File;

/** Writes data of one type to a cache file; false when it could not. */
public interface ByteBufferWriter<T> {
    boolean writeToFile(T data, File file, Options options);
}
