package com.chartboost.heliumsdk.impl;

/**
 * The first half of a dependency pair.
 */
public interface PrimaryDependency {
}
