package com.chartboost.heliumsdk.impl;

public final class ConfigEntry<T> extends ValueHolder<T> {
}
