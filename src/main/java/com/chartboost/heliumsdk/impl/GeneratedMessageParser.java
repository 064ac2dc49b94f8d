package com.chartboost.heliumsdk.impl;

/**
 * Reads messages of one type.
 */
public interface GeneratedMessageParser<MessageType> {
    MessageType parsePartialFrom(GeneratedMessageReader input, ExtensionRegistryLite extensionRegistry) throws GeneratedMessageParseException;
}
