/*
 * Stand-in for com.wac.core.HandlerHost, an outside SDK class that no registry serves. Only what
 * MessageCallback calls: the host is told of message 101. No file says what the SDK does then, so
 * this plain stand-in does nothing more.
 */
package com.wac.core;

public class HandlerHost {
    public static void onHandlerMessage(HandlerHost host) {
    }
}
