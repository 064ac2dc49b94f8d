package com.chartboost.heliumsdk.impl;

/**
 * Base of generated parsers.
 */
public abstract class QQiu3007I0iI<MessageType> implements u30071iOQ00i<MessageType> {
}
