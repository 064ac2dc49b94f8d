package com.chartboost.heliumsdk.impl;

/** A value parameter of a callable. */
public interface ValueParameterDescriptor extends SdkRequest {
}
