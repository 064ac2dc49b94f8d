package com.chartboost.heliumsdk.impl;

/** Whether a type is nullable, not null, or left to the code (forced flexible). */
public enum NullabilityKind {
    NULLABLE, NOT_NULL, FORCE_FLEXIBILITY
}
