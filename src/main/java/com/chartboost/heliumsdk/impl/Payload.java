package com.chartboost.heliumsdk.impl;

/**
 * Data attached to a message; it is shown through its text.
 */
public interface Payload {
}
