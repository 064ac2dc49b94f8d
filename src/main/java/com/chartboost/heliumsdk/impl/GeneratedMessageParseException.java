package com.chartboost.heliumsdk.impl;

/**
 * A generated message's parse failure; I〇81〇〇8 is what was read before it.
 */
public class GeneratedMessageParseException extends InvalidProtocolBufferException {
    public GeneratedMessage I〇81〇〇8;

    public GeneratedMessageParseException(String message) {
        super(message);
    }
}
