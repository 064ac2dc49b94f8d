package com.chartboost.heliumsdk.impl;

/** A context receiver of a callable, of one type. */
public class ContextReceiverParameterImpl implements ContextReceiverParameter {
    public final KotlinType type;

    public ContextReceiverParameterImpl(KotlinType type) {
        this.type = type;
    }
}
