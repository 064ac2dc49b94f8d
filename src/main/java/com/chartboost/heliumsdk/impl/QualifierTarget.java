package com.chartboost.heliumsdk.impl;

/** The places a default nullability qualifier applies to. */
public enum QualifierTarget {
    METHOD_RETURN_TYPE, VALUE_PARAMETER, FIELD, TYPE_USE, TYPE_PARAMETER_BOUNDS, TYPE_PARAMETER
}
