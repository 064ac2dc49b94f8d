package com.chartboost.heliumsdk.impl;

/**
 * A class representing an SDK-specific {@link RuntimeException}.
 */
public class SdkRuntimeException extends RuntimeException {
    /**
     * Creates an exception.
     *
     * @param message message of the exception
     */
    public SdkRuntimeException(final String message) {
        super(message);
    }
}
