package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Callable;

/** Supplies the default name: none, an empty string. */
public final class DefaultSupplierA implements Callable<String> {
    public static final DefaultSupplierA INSTANCE = new DefaultSupplierA();

    @Override
    public String call() {
        return "";
    }
}
