package com.chartboost.heliumsdk.impl;

import java.io.IOException;

/**
 * Thrown when input is not a valid message; carries what was read before the failure.
 */
public class InvalidProtocolBufferException extends IOException {
    public MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
