/*
 * Function0 that stores a module into a holder's builtInsModule field on invoke, throwing
 * AssertionError if that field is already non-null so an existing module is not replaced.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function0;

/**
 * Sets the built-ins module on the holder, failing if one is already set.
 */
public class SetBuiltInsModule implements Function0 {

    public SetBuiltInsModule(final BuiltInsHolder holder, final ModuleDescriptor module) {
        this.holder = holder;
        this.module = module;
    }

    public final BuiltInsHolder holder;

    public final ModuleDescriptor module;

    @Override
    public Object invoke() {
        if (this.holder.builtInsModule != null) {
            throw new AssertionError("Built-ins module is already set: " + this.holder.builtInsModule + " (attempting to reset to " + this.module + ")");
        }
        this.holder.builtInsModule = this.module;

        // Invoke is run only for its side effect on the holder, so the result is null.
        return null;
    }
}
