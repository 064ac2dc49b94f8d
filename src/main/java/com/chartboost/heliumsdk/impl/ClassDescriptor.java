package com.chartboost.heliumsdk.impl;

/** A class of the type model. */
public interface ClassDescriptor<T> extends ClassifierDescriptor {
}
