package com.chartboost.heliumsdk.impl;

/** Extra data a descriptor can carry, under typed keys. */
public interface UserDataDescriptor {
    /** A key of user data of type V. */
    interface Key<V> {
    }
}
