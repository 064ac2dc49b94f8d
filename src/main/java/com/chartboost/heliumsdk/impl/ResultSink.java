package com.chartboost.heliumsdk.impl;

/** Where a {@link ResultCallback} delivers its result. */
public interface ResultSink {
}
