package com.chartboost.heliumsdk.impl;

public final class NameTemplateValidator {
    /** A name a template gives is not empty. */
    public static final Predicate INSTANCE = NonEmptyStringValidator.INSTANCE;
}
