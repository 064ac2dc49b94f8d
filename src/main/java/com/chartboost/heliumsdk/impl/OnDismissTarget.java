package com.chartboost.heliumsdk.impl;

/** What a popup's dismiss listener was created for. */
public interface OnDismissTarget {
}
