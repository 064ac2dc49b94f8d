package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;

/**
 * A rule on a value read from JSON; {@link #from} makes the type checks of the readers.
 */
public interface ValueValidator extends Predicate {
    /** Accepts what {@code check} accepts; {@code defaultValue} is a value of the checked type. */
    static <T> ValueValidator from(T defaultValue, Function1<Object, Boolean> check) {
        return check::invoke;
    }
}
