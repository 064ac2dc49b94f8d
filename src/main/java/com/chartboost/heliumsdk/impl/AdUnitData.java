package com.chartboost.heliumsdk.impl;

/**
 * The ad unit an ad wrapper loads.
 */
public class AdUnitData {
    public final String adUnitId;

    public AdUnitData(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
