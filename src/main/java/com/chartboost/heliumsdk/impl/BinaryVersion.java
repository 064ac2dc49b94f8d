/*
 * Holds a version number, copied from an int array into BaseVersion, plus a strict flag, and
 * checks whether it is compatible with CURRENT (1.7.1). isCompatible reads the major and minor
 * numbers kept by BaseVersion and either defers to isCompatibleTo when strict or applies its own
 * major/minor bound.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Arrays;

public final class BinaryVersion extends BaseVersion {
    public static final BinaryVersion CURRENT = new BinaryVersion(1, 7, 1);
    public final boolean isStrict;

    // Builds an empty version and discards it; only its argument checks take effect.
    static {
        int[] numbers = new int[0];
        NullChecks.checkNotNullParameter(numbers, "numbers");
        NullChecks.checkNotNullParameter(numbers, "versionArray");
        int[] versionArray = Arrays.copyOf(numbers, numbers.length);
        NullChecks.checkNotNullParameter(versionArray, "numbers");
        Integer major = ArrayHelpers.getOrNull(versionArray, 0);
        if (major != null) {
            major.intValue();
        }
        Integer minor = ArrayHelpers.getOrNull(versionArray, 1);
        if (minor != null) {
            minor.intValue();
        }
        Integer patch = ArrayHelpers.getOrNull(versionArray, 2);
        if (patch != null) {
            patch.intValue();
        }
        // Only arrays longer than three entries reach this path, and more than 1024 entries raise
        // IllegalArgumentException; the empty array here skips both.
        if (versionArray.length > 3) {
            if (versionArray.length > 1024) {
                throw new IllegalArgumentException(StringHelpers.appendAndBuild(StringHelpers.newBuilder("BinaryVersion with length more than 1024 are not supported. Provided length "),
                        versionArray.length, '.'));
            }
            NullChecks.checkNotNullParameter(versionArray, "<this>");
            CollectionHelpers.toList(new IntArrayListView(versionArray).subList(3, versionArray.length));
        }
    }

    public BinaryVersion(int[] versionArray, boolean strict) {
        // The array is copied, so later writes by the caller to versionArray do not change this
        // version.
        super(Arrays.copyOf(versionArray, versionArray.length));
        NullChecks.checkNotNullParameter(versionArray, "versionArray");
        this.isStrict = strict;
    }

    public boolean isCompatible() {
        int major = this.major;
        // Version 1.0 is always rejected; e.g. non-strict 1.8.x passes because 8 <= 7 + 1, while
        // 1.9.x or 2.0 fail.
        if (major != 1 || this.minor != 0) {
            return isStrict ? isCompatibleTo(CURRENT) : major == CURRENT.major && this.minor <= CURRENT.minor + 1;
        }
        return false;
    }

    /**
     * Varargs form, always non-strict.
     */
    public BinaryVersion(int... numbers) {
        this(numbers, false);
        NullChecks.checkNotNullParameter(numbers, "numbers");
    }
}
