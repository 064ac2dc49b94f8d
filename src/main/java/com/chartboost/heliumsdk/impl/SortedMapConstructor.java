package com.chartboost.heliumsdk.impl;

import java.util.TreeMap;

/**
 * Makes a TreeMap for a sorted map type.
 */
public class SortedMapConstructor implements ObjectConstructor {
    public SortedMapConstructor(ObjectConstructorFactory factory) {
    }

    @Override
    public Object construct() {
        return new TreeMap();
    }
}
