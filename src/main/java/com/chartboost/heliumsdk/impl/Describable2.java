package com.chartboost.heliumsdk.impl;

/** Something of the type model that can be described. */
public interface Describable2 {
}
