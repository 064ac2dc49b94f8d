package com.chartboost.heliumsdk.impl;

import androidx.collection.ArrayMap;

/**
 * A memory-saving map, as androidx.collection's ArrayMap.
 */
public class ArrayMap2<K, V> extends ArrayMap<K, V> {
}
