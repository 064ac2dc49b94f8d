package com.chartboost.heliumsdk.impl;

/**
 * A variable's current value.
 */
public final class VariableValue {
    private Object value;

    public VariableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
