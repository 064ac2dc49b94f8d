package com.chartboost.heliumsdk.impl;

/** The visibility of an element. */
public enum VisibilityKind {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
