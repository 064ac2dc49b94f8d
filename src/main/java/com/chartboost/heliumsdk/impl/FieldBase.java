package com.chartboost.heliumsdk.impl;

/**
 * Holds a message field's value and whether it was set since it was read.
 */
public class FieldBase {
    public volatile MessageLite value;
    public volatile boolean isDirty;
}
