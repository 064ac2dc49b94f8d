package com.chartboost.heliumsdk.impl;

/**
 * A dependency that a component hands out.
 */
public interface Dependency {
}
