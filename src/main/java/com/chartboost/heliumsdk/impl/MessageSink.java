package com.chartboost.heliumsdk.impl;

/**
 * Receives a finished log or status message.
 */
public interface MessageSink {
    void send(String message);
}
