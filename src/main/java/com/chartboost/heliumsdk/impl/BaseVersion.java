package com.chartboost.heliumsdk.impl;

/** A version made of major, minor and patch numbers (missing parts count as 0). */
public abstract class BaseVersion {
    public final int major;
    public final int minor;
    public final int patch;

    protected BaseVersion(int... numbers) {
        this.major = numbers.length > 0 ? numbers[0] : 0;
        this.minor = numbers.length > 1 ? numbers[1] : 0;
        this.patch = numbers.length > 2 ? numbers[2] : 0;
    }

    /**
     * Whether data of this version can be read by a reader of ourVersion: the same major version and
     * no newer minor version; before 1.0 the minor version must match exactly.
     */
    public boolean isCompatibleTo(BaseVersion ourVersion) {
        if (major == 0) {
            return ourVersion.major == 0 && minor == ourVersion.minor;
        }
        return major == ourVersion.major && minor <= ourVersion.minor;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
