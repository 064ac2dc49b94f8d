package com.chartboost.heliumsdk.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * The variables of a card, by name.
 */
public final class VariableController {
    private final Map<String, VariableValue> variables = new HashMap<>();

    public VariableController(Map<String, VariableValue> variables) {
        this.variables.putAll(variables);
    }

    /** The variable of this name, or null. */
    public VariableValue getVariable(String name) {
        return variables.get(name);
    }
}
