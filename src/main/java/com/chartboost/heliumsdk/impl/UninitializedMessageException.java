package com.chartboost.heliumsdk.impl;

/**
 * A message was used while required fields were still missing.
 */
public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.");
    }
}
