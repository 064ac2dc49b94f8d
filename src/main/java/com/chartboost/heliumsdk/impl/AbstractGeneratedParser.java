package com.chartboost.heliumsdk.impl;

/**
 * Base of generated parsers.
 */
public abstract class AbstractGeneratedParser<MessageType> implements GeneratedMessageParser<MessageType> {
}
