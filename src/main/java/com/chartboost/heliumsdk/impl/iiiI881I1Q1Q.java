package com.chartboost.heliumsdk.impl;

/**
 * Base of an ad's callbacks: holds the load listener to notify, if one is set.
 */
public class iiiI881I1Q1Q {
    public I18u30070I O8OiIi811;
}
