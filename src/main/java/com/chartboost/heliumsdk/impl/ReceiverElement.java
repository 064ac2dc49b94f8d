package com.chartboost.heliumsdk.impl;

/** A receiver of a callable: dispatch, extension or context receiver. */
public interface ReceiverElement {
}
