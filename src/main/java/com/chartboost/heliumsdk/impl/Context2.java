package com.chartboost.heliumsdk.impl;

/** A simple name in the Kotlin type model (of a class, member, package segment or annotation). */
public final class Context2 {
    private final String name;

    private Context2(String name) {
        this.name = name;
    }

    public static Context2 identifier(String name) {
        return new Context2(name);
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Context2 && ((Context2) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
