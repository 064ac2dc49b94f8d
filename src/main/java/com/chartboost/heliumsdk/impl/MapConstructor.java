package com.chartboost.heliumsdk.impl;

import java.util.LinkedHashMap;

/**
 * Makes a LinkedHashMap for a map whose keys are not strings.
 */
public class MapConstructor implements ObjectConstructor {
    public MapConstructor(ObjectConstructorFactory factory) {
    }

    @Override
    public Object construct() {
        return new LinkedHashMap();
    }
}
