package com.chartboost.heliumsdk.impl;

public final class ListChecks {
    public static final Logger2 logger = new Logger2();
}
