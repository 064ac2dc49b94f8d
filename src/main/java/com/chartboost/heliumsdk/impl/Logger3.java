package com.chartboost.heliumsdk.impl;

/**
 * The logger a component is given.
 */
public interface Logger3 {
}
