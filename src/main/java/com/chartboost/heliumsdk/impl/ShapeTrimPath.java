package com.chartboost.heliumsdk.impl;

/** How a trim path applies to the shapes of a group. */
public class ShapeTrimPath {
    public enum Type {
        SIMULTANEOUSLY,
        INDIVIDUALLY
    }
}
