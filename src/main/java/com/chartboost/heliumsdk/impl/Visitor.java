package com.chartboost.heliumsdk.impl;

/** Visits descriptors, with data D, giving R. */
public interface Visitor<R, D> {
    R visitFunctionDescriptor(FunctionDescriptor descriptor, D data);
}
