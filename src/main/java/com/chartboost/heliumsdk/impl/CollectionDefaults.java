/*
 * Supplies a default values() for h that returns whatever tp.a() returns.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.common.a.h;

import java.util.Collection;

public final class CollectionDefaults {
    public static Collection $default$values(h tp) {
        return tp.a();
    }
}
