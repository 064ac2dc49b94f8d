package com.chartboost.heliumsdk.impl;

/**
 * Holds the Handler that work is posted to.
 */
public interface HandlerHolder {
}
