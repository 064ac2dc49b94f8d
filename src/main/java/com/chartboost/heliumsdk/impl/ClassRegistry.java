package com.chartboost.heliumsdk.impl;

import androidx.collection.ArrayMap;

/** A small map from class keys to what was found for them. */
public class ClassRegistry<K, V> extends ArrayMap<K, V> {
}
