package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashSet;

/**
 * Makes a LinkedHashSet for a set type.
 */
public class SetConstructor implements ObjectConstructor {
    public SetConstructor(ObjectConstructorFactory factory) {
    }

    @Override
    public Object construct() {
        return new LinkedHashSet();
    }
}
