package com.chartboost.heliumsdk.impl;

/**
 * Reads messages of one type.
 */
public interface u30071iOQ00i<MessageType> {
    MessageType O8OiIi811(iQ88Oi0 input, IIOu3007II extensionRegistry) throws Ii18QI1I0;
}
