package com.chartboost.heliumsdk.impl;

/**
 * Holds the ad that a load delivered.
 */
public class LoadedAdHolder {
    public Object ad;
}
