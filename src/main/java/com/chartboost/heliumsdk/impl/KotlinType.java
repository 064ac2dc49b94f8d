package com.chartboost.heliumsdk.impl;

/**
 * A type in the Kotlin type model; {@link #unwrap()} gives the form behind any wrapper
 * (a simple or a flexible type).
 */
public abstract class KotlinType implements Item2 {
    public abstract KotlinType unwrap();
}
