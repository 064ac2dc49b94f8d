/*
 * Shared stateless validator that accepts a list holding at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator33 implements Validator {
    public static final NonEmptyListValidator33 INSTANCE = new NonEmptyListValidator33();

    @Override
    public final boolean isValid(List list) {
        // A null list throws NullPointerException.
        return list.size() >= 1;
    }
}
