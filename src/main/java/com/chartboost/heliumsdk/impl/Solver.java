package com.chartboost.heliumsdk.impl;

/** The linear system a constraint row is solved in. */
public interface Solver {
}
