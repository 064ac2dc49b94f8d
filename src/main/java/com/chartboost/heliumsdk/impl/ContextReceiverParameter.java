package com.chartboost.heliumsdk.impl;

/** A context receiver of a callable. */
public interface ContextReceiverParameter extends ReceiverElement {
}
