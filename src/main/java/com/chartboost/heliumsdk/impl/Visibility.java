package com.chartboost.heliumsdk.impl;

/** The visibility of a descriptor. */
public final class Visibility {
    public final String name;

    public Visibility(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
