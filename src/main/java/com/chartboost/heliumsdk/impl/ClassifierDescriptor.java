package com.chartboost.heliumsdk.impl;

/** A class, type alias or type parameter: something a type can be made from. */
public interface ClassifierDescriptor extends SdkRequest {
}
