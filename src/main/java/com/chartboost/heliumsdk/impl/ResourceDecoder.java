package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/** Decodes data (a stream, a buffer ...) into a resource of the requested size. */
public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
