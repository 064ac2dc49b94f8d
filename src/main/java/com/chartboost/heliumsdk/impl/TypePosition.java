package com.chartboost.heliumsdk.impl;

/** Where a type stands, which decides how it is mapped. */
public enum TypePosition {
    IN, OUT, INVARIANT
}
