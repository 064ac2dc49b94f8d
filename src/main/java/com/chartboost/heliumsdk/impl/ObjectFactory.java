package com.chartboost.heliumsdk.impl;

public interface ObjectFactory<T extends Creatable> {
    T create(CreationSource source);
}
