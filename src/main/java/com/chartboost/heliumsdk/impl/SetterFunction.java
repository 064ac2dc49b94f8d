package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function that passes its stored argument and the invocation argument to the target strategy. */
public final class SetterFunction implements Function1 {
    public final CallableEntry argument;
    public final ConflictStrategy target;

    /**
     * Constructs the implementation.
     *
     * @param target The target strategy.
     * @param argument The first argument passed to the target.
     */
    public SetterFunction(ConflictStrategy target, CallableEntry argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Passes the stored argument and the given one to the target.
     *
     * @param p1 The second argument passed to the target.
     * @return Unit
     */
    @Override
    public Object invoke(Object p1) {
        CallableEntry entry = (CallableEntry) p1;
        this.target.onInheritanceConflict(this.argument, entry);
        return Unit.INSTANCE;
    }
}
