package com.chartboost.heliumsdk.impl;

/**
 * A primary and a secondary dependency combined into one.
 */
public final class CombinedDependency extends DependencyPair {
    public CombinedDependency(PrimaryDependency first, SecondaryDependency second) {
        super(first, second);
    }
}
