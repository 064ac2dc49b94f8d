package com.chartboost.heliumsdk.impl;

/**
 * Holds one element of the type model.
 */
public interface ElementHolder {
    Element getElement();
}
