package com.chartboost.heliumsdk.impl;

public final class u3007u3007u3007Iu30070QiQ0 {
    /** Throws a NullPointerException naming the parameter when the value is null. */
    public static void QO〇0188I(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
