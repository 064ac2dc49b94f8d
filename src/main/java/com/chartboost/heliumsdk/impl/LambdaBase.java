package com.chartboost.heliumsdk.impl;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the function objects written in Java; it carries the function's arity, as a Kotlin
 * lambda does.
 *
 * @param <R> the function's result type
 */
public abstract class LambdaBase<R> extends Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
