/*
 * Shared stateless Predicate that treats a String as valid only when its length is at least one,
 * so empty input returns false.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringValidator5 implements Predicate {
    public static final NonEmptyStringValidator5 INSTANCE = new NonEmptyStringValidator5();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        ConstantsHolder.ConstantType constantType = ConstantsHolder.CONSTANT_TYPE;
        ObjectChecks.checkNotNullParameter(str, "it");
        return str.length() >= 1;
    }
}
