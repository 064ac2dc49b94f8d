package com.chartboost.heliumsdk.impl;

/** An element of the type model. */
public interface Element {
}
