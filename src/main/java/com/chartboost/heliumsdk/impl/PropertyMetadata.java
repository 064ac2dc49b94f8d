package com.chartboost.heliumsdk.impl;

/** What is known of a property a delegate serves; its getter is a {@link Getter}. */
public interface PropertyMetadata {
    /** The getter of a property. */
    interface Getter {
    }
}
