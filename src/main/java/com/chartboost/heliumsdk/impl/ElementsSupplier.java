/*
 * Wraps a list of Element values as a zero-argument Kotlin function whose invoke hands back that
 * same list reference on every call.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ElementsSupplier extends LambdaBase implements Function0 {
    public final List<Element> elements;

    public ElementsSupplier(List<? extends Element> list) {
        super(0);
        this.elements = (List<Element>) list;
    }

    @Override
    public Object invoke() {
        return this.elements;
    }
}
