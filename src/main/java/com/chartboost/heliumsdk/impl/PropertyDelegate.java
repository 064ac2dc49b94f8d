package com.chartboost.heliumsdk.impl;

/** A read-only property delegate: gives the property's value for its owner. */
public interface PropertyDelegate {
    Object getValue(Object thisRef, PropertyMetadata property);
}
