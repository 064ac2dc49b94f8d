package com.chartboost.heliumsdk.impl;

/**
 * The SDK core's settings.
 */
public final class AppSettings {
}
