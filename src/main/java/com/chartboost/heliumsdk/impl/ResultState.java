package com.chartboost.heliumsdk.impl;

/** The outcome of resolving a target. */
public enum ResultState {
    SUCCESS, ERROR
}
