package com.chartboost.heliumsdk.impl;

/**
 * A primary and a secondary dependency provided together.
 */
public class DependencyPair {
    public final PrimaryDependency first;
    public final SecondaryDependency second;

    public DependencyPair(PrimaryDependency first, SecondaryDependency second) {
        this.first = first;
        this.second = second;
    }
}
