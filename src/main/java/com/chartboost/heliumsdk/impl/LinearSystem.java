package com.chartboost.heliumsdk.impl;

/** A layout solver's linear system: its variables, indexed by variable id. */
public class LinearSystem implements Solver {
    public SolverVariable[] indexedVariables = new SolverVariable[32];
}
