package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Callable;

/** Supplies the default label: none, an empty string. */
public final class DefaultSupplierB implements Callable<String> {
    public static final DefaultSupplierB INSTANCE = new DefaultSupplierB();

    @Override
    public String call() {
        return "";
    }
}
