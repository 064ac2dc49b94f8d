package com.chartboost.heliumsdk.impl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The built-in properties that Java code sees as methods (Collection.size as size(), Enum.name as
 * name()...): their qualified names, and their short names.
 */
public final class OverrideRules {
    public static final OverrideRules INSTANCE = new OverrideRules();
    public static final Set<FqName> signatures = new HashSet<>(Arrays.asList(
            new FqName("kotlin.Enum.name"), new FqName("kotlin.Enum.ordinal"),
            new FqName("kotlin.collections.Collection.size"), new FqName("kotlin.collections.Map.size"),
            new FqName("kotlin.CharSequence.length"), new FqName("kotlin.collections.Map.keys"),
            new FqName("kotlin.collections.Map.values"), new FqName("kotlin.collections.Map.entries")));
    public static final Set<Context2> names = new HashSet<>();

    static {
        for (FqName signature : signatures) {
            names.add(signature.shortName());
        }
    }

    private OverrideRules() {
    }
}
