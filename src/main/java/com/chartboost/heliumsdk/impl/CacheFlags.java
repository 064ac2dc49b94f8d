/*
 * Immutable holder of ten flag and link values, built through one constructor whose int mask picks
 * which arguments are swapped for defaults; the three shared constants are built that way, and
 * NESTED_DEFAULTS links to DEFAULT.
 */
package com.chartboost.heliumsdk.impl;

public final class CacheFlags {
    /**
     * Mask 1023 sets all ten bits, so every argument is replaced: enabled, strict and isEnabled
     * become true, and the rest become false or null.
     */
    public static final CacheFlags DEFAULT = new CacheFlags(false, false, false, false, false, null,
            false, null, null, false, 1023);

    /**
     * 511 leaves only bit 0x200 clear, so isStrict keeps its true argument while every other value
     * matches DEFAULT.
     */
    public static final CacheFlags ALT_DEFAULTS = new CacheFlags(false, false, false, false, false, null, false, null,
            null, true, 511);

    /**
     * 988 is 0x3DC: bits 1, 2 and 0x20 are clear, so enabled and strict stay false and fallback
     * stays DEFAULT, which bits 0x80 and 0x100 then copy into parent and nested. DEFAULT is
     * declared above this line, so it is already built here.
     */
    public static final CacheFlags NESTED_DEFAULTS = new CacheFlags(false, false, false, false, false,
            CacheFlags.DEFAULT, false, null, null, false, 988);

    public final boolean enabled;
    public final boolean strict;
    public final boolean verbose;
    public final boolean debug;
    public final boolean trace;
    public final CacheFlags fallback;
    public final boolean isEnabled;
    public final CacheFlags parent;
    public final CacheFlags nested;
    public final boolean isStrict;

    public CacheFlags(boolean enabled, boolean strict, boolean verbose, boolean debug,
                      boolean trace, CacheFlags fallback, boolean isEnabled,
                      CacheFlags parent, CacheFlags nested, boolean isStrict, int defaultsMask) {
        // Every set bit of defaultsMask replaces the matching argument by its default value.
        if ((defaultsMask & 1) != 0) {
            enabled = true;
        }
        if ((defaultsMask & 2) != 0) {
            strict = true;
        }
        if ((defaultsMask & 4) != 0) {
            verbose = false;
        }
        if ((defaultsMask & 8) != 0) {
            debug = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            trace = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            fallback = null;
        }
        boolean isEnabledValue = (defaultsMask & 0x40) != 0 ? true : isEnabled;
        // Runs after the 0x20 step, so when both bits are set parent receives null rather than the
        // fallback that was passed in.
        CacheFlags parentValue = (defaultsMask & 0x80) != 0 ? fallback : parent;
        CacheFlags nestedValue = (defaultsMask & 0x100) != 0 ? fallback : nested;
        boolean isStrictValue = (defaultsMask & 0x200) != 0 ? false : isStrict;
        this.enabled = enabled;
        this.strict = strict;
        this.verbose = verbose;
        this.debug = debug;
        this.trace = trace;
        this.fallback = fallback;
        this.isEnabled = isEnabledValue;
        this.parent = parentValue;
        this.nested = nestedValue;
        this.isStrict = isStrictValue;
    }

}
