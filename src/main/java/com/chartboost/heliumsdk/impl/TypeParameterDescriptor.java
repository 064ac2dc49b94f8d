package com.chartboost.heliumsdk.impl;

/** A type parameter of a callable or class. */
public interface TypeParameterDescriptor extends ClassifierDescriptor {
}
