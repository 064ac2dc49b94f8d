package com.chartboost.heliumsdk.impl;

/** A Kotlin or Java visibility, with its name and whether it is public API. */
public abstract class VisibilityBase {
    public final String name;
    public final boolean isPublicAPI;

    protected VisibilityBase(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    public String getDisplayName() {
        return name;
    }

    /** The Kotlin visibility that this one shows as. */
    public VisibilityBase getPublicVisibility() {
        return this;
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
