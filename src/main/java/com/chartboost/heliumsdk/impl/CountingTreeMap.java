package com.chartboost.heliumsdk.impl;

import java.util.TreeMap;

/** Sorted counts by size, so the smallest stored size at or above a wanted one is found fast. */
public class CountingTreeMap<K, V> extends TreeMap<K, V> {
}
