package com.chartboost.heliumsdk.impl;

/**
 * Options of a request.
 */
public interface BaseOptions2 {
    /** Tells whether two held elements match. */
    interface Matcher {
        boolean matches(ElementHolder expected, ElementHolder actual);
    }
}
