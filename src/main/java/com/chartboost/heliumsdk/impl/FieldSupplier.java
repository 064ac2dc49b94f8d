/*
 * Supplies a holder's value, read fresh on each get rather than captured once.
 */
package com.chartboost.heliumsdk.impl;

public final class FieldSupplier implements Provider {

    public final ValueHolder holder;

    @Override
    public Object get() {
        return holder.value;
    }

    public FieldSupplier(final ValueHolder holder2) {
        super();
        this.holder = holder2;
    }
}
