/*
 * Provides an entry-limited LRU cache that is always constructed with a limit of 10.
 */
package com.google.android.gms.internal.base;

import com.chartboost.heliumsdk.impl.EntryLimitedLruCache;

public final class zam extends EntryLimitedLruCache
{
    public zam() {
        super(10);
    }
}
