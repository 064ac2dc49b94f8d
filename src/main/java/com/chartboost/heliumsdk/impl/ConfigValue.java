package com.chartboost.heliumsdk.impl;

public final class ConfigValue<T> {
}
