package com.chartboost.heliumsdk.impl;

/** A resource decoder as the decoder registry keeps it. */
public interface RegisteredResourceDecoder<T, R> extends ResourceDecoder<T, R> {
}
