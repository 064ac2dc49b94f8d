package com.chartboost.heliumsdk.impl;

/** What a disk cache write stores: the source data, the transformed resource, or nothing. */
public enum LoadMode {
    SOURCE,
    TRANSFORMED,
    NONE
}
