package com.chartboost.heliumsdk.impl;

/**
 * Base of an ad's callbacks: holds the load listener to notify, if one is set.
 */
public class AdCallbacksBase {
    public AdLoadedListener adLoadedListener;
}
