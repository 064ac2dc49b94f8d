package com.chartboost.heliumsdk.impl;

/**
 * A rule that accepts or refuses one value, e.g. a field read from JSON.
 */
public interface Predicate {
    boolean test(Object value);
}
