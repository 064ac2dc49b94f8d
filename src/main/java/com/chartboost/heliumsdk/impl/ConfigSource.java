package com.chartboost.heliumsdk.impl;

/**
 * A source of configuration values.
 */
public interface ConfigSource {
}
