package com.chartboost.heliumsdk.impl;

/** Turns any throwable into one that can be thrown unchecked. */
public final class ThrowableWrapper {
    private ThrowableWrapper() {
    }

    /** Throws an Error as it is; returns a RuntimeException as it is, or wraps a checked exception in one. */
    public static RuntimeException wrap(Throwable throwable) {
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        if (throwable instanceof RuntimeException) {
            return (RuntimeException) throwable;
        }
        return new RuntimeException(throwable);
    }
}
