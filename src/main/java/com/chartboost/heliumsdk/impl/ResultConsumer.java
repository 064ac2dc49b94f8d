package com.chartboost.heliumsdk.impl;

import androidx.core.util.Consumer;

/** Takes a result when it is ready. */
public interface ResultConsumer<T> extends Consumer<T> {
}
