/*
 * get builds a new ProvidedInstance on every call, while Holder.INSTANCE holds one shared provider
 * created when Holder is first initialized.
 */
package com.chartboost.heliumsdk.impl;

public final class SingletonProvider implements Provider {

    @Override
    public Object get() {
        return new ProvidedInstance();
    }

    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
