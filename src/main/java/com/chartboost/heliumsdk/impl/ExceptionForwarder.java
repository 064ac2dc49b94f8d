package com.chartboost.heliumsdk.impl;

/**
 * Passes an exception on to the given callback.
 */
public final class ExceptionForwarder {

    public static void forwardException(ExceptionCallback callback, Exception exc, String str) {
        callback.onException(exc);
    }
}
