package com.chartboost.heliumsdk.impl;

/**
 * A listener handed to {@link AdCallbacksHolder}.
 */
public interface Listener {
}
