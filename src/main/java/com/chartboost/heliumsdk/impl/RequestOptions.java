package com.chartboost.heliumsdk.impl;

/**
 * Options applied to a request: they map what a source supplies into the value to use.
 */
public interface RequestOptions {
    Object map(Object value);
}
