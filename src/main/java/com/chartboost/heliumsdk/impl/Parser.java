package com.chartboost.heliumsdk.impl;

import java.io.InputStream;

/**
 * Reads messages of one type.
 */
public interface Parser<MessageType extends MessageLite> {
    /** Reads the fields of one message, without checking that required ones are set. */
    Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException;

    MessageType parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException;
}
