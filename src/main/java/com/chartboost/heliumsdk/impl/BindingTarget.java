package com.chartboost.heliumsdk.impl;

/** A property reference bound to its receiver. */
public interface BindingTarget {
}
