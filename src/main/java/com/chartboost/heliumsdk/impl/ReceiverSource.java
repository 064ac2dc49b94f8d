package com.chartboost.heliumsdk.impl;

/** The receiver a callable was originally declared with. */
public interface ReceiverSource extends ReceiverElement {
}
