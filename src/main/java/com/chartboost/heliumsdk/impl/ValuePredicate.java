package com.chartboost.heliumsdk.impl;

public interface ValuePredicate extends Predicate {
}
