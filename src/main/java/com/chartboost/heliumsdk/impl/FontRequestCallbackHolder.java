package com.chartboost.heliumsdk.impl;

/** Holds the callback a font request reports to. */
public interface FontRequestCallbackHolder {
}
