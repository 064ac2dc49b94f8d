package com.chartboost.heliumsdk.impl;

/** Packages a module is asked for: DEFAULT is the package of Kotlin's built-ins. */
public final class NodeInfoKeys {
    public static final FqName DEFAULT = new FqName("kotlin");

    private NodeInfoKeys() {
    }
}
