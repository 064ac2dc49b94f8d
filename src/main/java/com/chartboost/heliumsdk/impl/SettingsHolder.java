package com.chartboost.heliumsdk.impl;

/**
 * Holds the settings a dispatcher works with.
 */
public class SettingsHolder {
}
