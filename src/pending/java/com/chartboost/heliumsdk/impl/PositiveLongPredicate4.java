package com.chartboost.heliumsdk.impl;

public final class PositiveLongPredicate4 implements ValueCondition {
    public static final PositiveLongPredicate4 INSTANCE = new PositiveLongPredicate4();

    @Override
    public final boolean matches(Object value) {
        long longValue = (Long) value;
        Logger2 logger2 = Constraints.logger;
        return longValue >= 0L;
    }
}
