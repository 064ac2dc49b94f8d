package com.chartboost.heliumsdk.impl;

public final class Constants6 {
    public static final class Config {
    }
    public static final Constants6.Config DEFAULT = new Constants6.Config();
}
