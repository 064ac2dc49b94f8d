package com.chartboost.heliumsdk.impl;

/** A resource decoder as the decoder registry keeps it. */
public interface I0QII<T, R> extends ResourceDecoder<T, R> {
}
