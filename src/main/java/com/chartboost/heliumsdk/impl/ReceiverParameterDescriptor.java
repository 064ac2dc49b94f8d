package com.chartboost.heliumsdk.impl;

/** The dispatch or extension receiver parameter of a callable. */
public interface ReceiverParameterDescriptor extends ReceiverElement {
}
