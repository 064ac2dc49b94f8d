/*
 * Singleton Validator: isValid passes the list to IntrinsicsFacade's null check, then returns true
 * only when the list holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class iI8i1I implements Validator {
    public static final iI8i1I INSTANCE = new iI8i1I();

    @Override
    public final boolean isValid(List list) {
        I1O0i0 logger = OQ80u300701i.LOGGER;
        IntrinsicsFacade.checkParameterIsNotNull(list, "");
        return list.size() >= 1;
    }
}
