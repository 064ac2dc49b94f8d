/*
 * ConfigSource with no state of its own, shared through the INSTANCE singleton.
 */
package com.chartboost.heliumsdk.impl;

public final class DefaultValueSource implements ConfigSource {
    public static final DefaultValueSource INSTANCE = new DefaultValueSource();
}
