package com.chartboost.heliumsdk.impl;

import androidx.lifecycle.Observer;

/** Hears each value that a source publishes. */
public interface ValueObserver extends Observer<Object> {
}
