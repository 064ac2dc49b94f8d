/*
 * Validator singleton whose isValid is true only for lists holding one or more elements, after the
 * not-null parameter check.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListChecker implements Validator {
    
    public static final NonEmptyListChecker INSTANCE = new NonEmptyListChecker();
    
    @Override
    public final boolean isValid(List list) {
        Logger2 logger = Constants2.LOGGER;
        Preconditions2.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
