package com.chartboost.heliumsdk.impl;

import androidx.collection.SimpleArrayMap;

/** A compact array-backed map. */
public class ArrayMap2<K, V> extends SimpleArrayMap<K, V> {
}
