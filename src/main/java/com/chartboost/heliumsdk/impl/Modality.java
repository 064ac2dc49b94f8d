package com.chartboost.heliumsdk.impl;

/** Whether a declaration can be overridden. */
public enum Modality {
    FINAL, SEALED, OPEN, ABSTRACT
}
