package com.chartboost.heliumsdk.impl;

/**
 * One row of an info list: a label and the value shown beside it. Subclasses give the value by
 * overriding {@link #getDescription()} or {@link #listAssets()}.
 */
public abstract class AbstractInfoProvider {
    public final String label;

    protected AbstractInfoProvider(String label) {
        this.label = label;
    }

    public CharSequence getValue() {
        return getDescription();
    }

    public CharSequence getDescription() {
        return listAssets();
    }

    public CharSequence listAssets() {
        return "";
    }
}
