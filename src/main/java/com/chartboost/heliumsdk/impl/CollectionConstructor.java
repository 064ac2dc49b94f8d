package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;

/**
 * Makes an ArrayList for a list or other collection type.
 */
public class CollectionConstructor implements ObjectConstructor {
    public CollectionConstructor(ObjectConstructorFactory factory) {
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }
}
