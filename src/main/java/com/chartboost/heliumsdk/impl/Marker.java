package com.chartboost.heliumsdk.impl;

/**
 * Declares no methods; implementing a type only tags it.
 */
public interface Marker { }
