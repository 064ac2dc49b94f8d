package com.chartboost.heliumsdk.impl;

/** A callable member taking part in an inheritance conflict. */
public interface CallableEntry {
}
