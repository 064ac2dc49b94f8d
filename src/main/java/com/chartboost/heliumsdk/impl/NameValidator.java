package com.chartboost.heliumsdk.impl;

public final class NameValidator {
    /** A name the card data gives is not empty. */
    public static final Predicate INSTANCE = NonEmptyStringPredicate.INSTANCE;
}
