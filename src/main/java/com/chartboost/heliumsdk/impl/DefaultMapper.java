package com.chartboost.heliumsdk.impl;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The empty mapping from qualified names to values. */
public final class DefaultMapper extends AbstractMap<FqName, Object> {
    public static final DefaultMapper INSTANCE = new DefaultMapper();

    private DefaultMapper() {
    }

    @Override
    public Set<Entry<FqName, Object>> entrySet() {
        return Collections.emptySet();
    }
}
