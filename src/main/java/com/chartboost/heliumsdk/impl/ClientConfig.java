package com.chartboost.heliumsdk.impl;

/**
 * Settings a {@link Client} is built with.
 */
public class ClientConfig {
}
