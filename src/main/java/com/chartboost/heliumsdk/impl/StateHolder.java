package com.chartboost.heliumsdk.impl;

/**
 * Holds the expression of a state, whose value is one of the state's enum constants.
 */
public class StateHolder {
    private final Expression<? extends Enum<?>> expression;

    public StateHolder(Expression<? extends Enum<?>> expression) {
        this.expression = expression;
    }

    public Expression<? extends Enum<?>> getExpression() {
        return expression;
    }
}
