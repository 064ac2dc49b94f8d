package com.chartboost.heliumsdk.impl;

/**
 * The second half of a dependency pair.
 */
public interface SecondaryDependency {
}
