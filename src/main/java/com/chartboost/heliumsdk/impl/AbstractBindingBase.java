package com.chartboost.heliumsdk.impl;

import kotlin.jvm.internal.PropertyReference;

/** Base of the project's property references: Kotlin's own property reference. */
public abstract class AbstractBindingBase extends PropertyReference {
    public AbstractBindingBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
