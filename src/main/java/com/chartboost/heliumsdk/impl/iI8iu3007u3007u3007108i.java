/*
 * Singleton Validator: isValid null-checks the list through IntrinsicsFacade, then returns true
 * only for a list with one or more elements.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class iI8iu3007u3007u3007108i implements Validator {
    public static final iI8iu3007u3007u3007108i INSTANCE = new iI8iu3007u3007u3007108i();

    @Override
    public final boolean isValid(List list) {
        I1O0i0 logger = u3007888O0QO1.QOiI〇IQO018O;
        IntrinsicsFacade.checkParameterIsNotNull(list, "");
        return list.size() >= 1;
    }
}
