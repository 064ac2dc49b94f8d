package com.chartboost.heliumsdk.impl;

/** A resolution result for a target, in one state. */
public abstract class AbstractTarget {
    public abstract ResultState getState();
}
