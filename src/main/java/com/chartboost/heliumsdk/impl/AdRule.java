package com.chartboost.heliumsdk.impl;

/**
 * A rule of the {@link AdUnitSettings}.
 */
public final class AdRule {
}
