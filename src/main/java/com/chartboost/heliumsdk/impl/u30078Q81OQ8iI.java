package com.chartboost.heliumsdk.impl;

public final class u30078Q81OQ8iI<T> {
}
