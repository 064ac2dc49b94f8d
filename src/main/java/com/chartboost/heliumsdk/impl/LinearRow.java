package com.chartboost.heliumsdk.impl;

/**
 * A row of the layout solver: variable = constantValue + the sum of coefficient * variable over its
 * variables.
 */
public class LinearRow {
    public SolverVariable variable;
    public float constantValue;
    public RowVariables variables;

    public LinearRow(LinearSystem system) {
        variables = new ArrayRow(this, system);
    }

    public void clear() {
        variables.clear();
        variable = null;
        constantValue = 0;
    }

    public boolean isEmpty() {
        return variable == null && constantValue == 0 && variables.size() == 0;
    }

    /** A variable of the row with a negative coefficient that is not avoided, or null. */
    public SolverVariable pickPivot(Solver solver, boolean[] avoid) {
        for (int i = 0; i < variables.size(); i++) {
            SolverVariable candidate = variables.getVariable(i);
            if (candidate != null && variables.getValueAt(i) < 0 && (avoid == null || !avoid[candidate.id])) {
                return candidate;
            }
        }
        return null;
    }

    public void initVariable(SolverVariable variable) {
        this.variable = variable;
    }

    /** Substitutes the definition row for its variable in this row. */
    public void updateFromRow(Solver system, LinearRow definition, boolean removeFromDefinition) {
        float value = variables.addFromRow(definition, removeFromDefinition);
        constantValue += definition.constantValue * value;
        if (removeFromDefinition && definition.variable != null) {
            definition.variable.removeFromRow(this);
        }
    }

    /** The coefficients of a row, by variable. */
    public interface RowVariables {
        int size();

        SolverVariable getVariable(int index);

        float getValueAt(int index);

        float getValue(SolverVariable variable);

        boolean contains(SolverVariable variable);

        void add(SolverVariable variable, float value, boolean removeFromDefinition);

        void update(SolverVariable variable, float value);

        float remove(SolverVariable variable, boolean removeFromDefinition);

        float addFromRow(LinearRow definition, boolean removeFromDefinition);

        void divide(float value);

        void negate();

        void clear();

        default int getCurrentSize() {
            return size();
        }

        default float getVariableValue(int index) {
            return getValueAt(index);
        }
    }
}
