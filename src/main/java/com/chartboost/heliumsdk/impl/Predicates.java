package com.chartboost.heliumsdk.impl;

public final class Predicates {
    public static final class Companion {
    }
    public static final Predicates.Companion Companion = new Predicates.Companion();
}
