package com.chartboost.heliumsdk.impl;

public final class CollectionChecks {
    public static final class CollectionCheck {
    }
    public static final CollectionChecks.CollectionCheck CHECK = new CollectionChecks.CollectionCheck();
}
