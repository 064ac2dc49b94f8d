package com.chartboost.heliumsdk.impl;

/**
 * A generated message's parse failure; unfinishedMessage is what was read before it.
 */
public class GeneratedMessageParseException extends InvalidProtocolBufferException {
    public GeneratedMessage unfinishedMessage;

    public GeneratedMessageParseException(String message) {
        super(message);
    }
}
