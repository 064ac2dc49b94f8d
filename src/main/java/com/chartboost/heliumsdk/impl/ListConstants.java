package com.chartboost.heliumsdk.impl;

public final class ListConstants {
    public static final class ListConstant {
    }
    public static final ListConstants.ListConstant MARKER = new ListConstants.ListConstant();
}
