package com.chartboost.heliumsdk.impl;

/**
 * Gives a variable's current value by its name.
 */
public interface VariableLookup {
    Object get(String variableName);
}
