package com.chartboost.heliumsdk.impl;

/** Converts a decoded resource into the type a request asked for. */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
