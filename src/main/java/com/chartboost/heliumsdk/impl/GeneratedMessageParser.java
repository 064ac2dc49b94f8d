package com.chartboost.heliumsdk.impl;

/**
 * Reads messages of one type.
 */
public interface GeneratedMessageParser<MessageType> {
    MessageType O8OiIi811(GeneratedMessageReader input, ExtensionRegistryLite extensionRegistry) throws GeneratedMessageParseException;
}
