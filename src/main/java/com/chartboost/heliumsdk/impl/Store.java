package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashMap;

/**
 * The map made for string-keyed maps: keeps entries in the order they were put.
 */
public class Store<K, V> extends LinkedHashMap<K, V> {
}
