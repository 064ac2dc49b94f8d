package com.chartboost.heliumsdk.impl;

import java.util.TreeSet;

/**
 * Makes a TreeSet for a sorted set type.
 */
public class SortedSetConstructor implements ObjectConstructor {
    public SortedSetConstructor(ObjectConstructorFactory factory) {
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }
}
