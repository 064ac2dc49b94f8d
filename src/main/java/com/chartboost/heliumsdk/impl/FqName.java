package com.chartboost.heliumsdk.impl;

/** A fully qualified, dot-separated name such as {@code kotlin.collections.List}; "" is the root. */
public class FqName {
    private final String fqName;

    public FqName(String fqName) {
        this.fqName = fqName;
    }

    public FqName child(Context2 name) {
        return new FqName(fqName.isEmpty() ? name.asString() : fqName + "." + name.asString());
    }

    public Context2 shortName() {
        return Context2.identifier(fqName.substring(fqName.lastIndexOf('.') + 1));
    }

    public String asString() {
        return fqName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && ((FqName) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
