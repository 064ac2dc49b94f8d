package com.chartboost.heliumsdk.impl;

/**
 * Tags a field with the bytes of its hidden string.
 */
public @interface Marker {
    byte[] value();
}
