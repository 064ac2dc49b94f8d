/*
 * Resolves variable names through the VariableController given at construction, unwrapping the
 * stored VariableValue to its raw value.
 */
package com.chartboost.heliumsdk.impl;

public final class VariableResolver implements VariableLookup {
    public final VariableController controller;

    @Override
    public final Object get(String variableName) {
        VariableController variableController = this.controller;
        ObjectChecks.checkNotNullParam(variableController, "$variableController");
        ObjectChecks.checkNotNullParam(variableName, "variableName");
        VariableValue variableValue = variableController.getVariable(variableName);
        // When the controller returns no VariableValue, the lookup returns null instead of calling
        // getValue.
        return variableValue == null ? null : variableValue.getValue();
    }

    public VariableResolver(VariableController variableController) {
        this.controller = variableController;
    }
}
