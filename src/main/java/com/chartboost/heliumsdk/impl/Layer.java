package com.chartboost.heliumsdk.impl;

/** What a decode callback is told the outcome for. */
public interface Layer {
}
