package com.chartboost.heliumsdk.impl;

public final class ListConfigField {
    public static final ListConfigFieldCompanion Companion = new ListConfigFieldCompanion();
}
