package com.chartboost.heliumsdk.impl;

public final class KotlinPredicates {
    public static final class Companion {
    }
    public static final KotlinPredicates.Companion Companion = new KotlinPredicates.Companion();
}
