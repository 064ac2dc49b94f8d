/*
 * Accepts a boxed Long only when it is zero or greater. A non-Long argument fails the cast, and a
 * null argument fails when it is unboxed.
 */
package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongPredicate10 implements ValuePredicate {
    public static final NonNegativeLongPredicate10 INSTANCE = new NonNegativeLongPredicate10();

    @Override // com.chartboost.heliumsdk.impl.ValuePredicate
    public final boolean test(Object obj) {
        long longValue = ((Long) obj).longValue();
        AnimationSpec.Parser parser = AnimationSpec.PARSER;
        return longValue >= 0;
    }
}
