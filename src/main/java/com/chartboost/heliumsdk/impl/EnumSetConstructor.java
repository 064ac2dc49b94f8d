package com.chartboost.heliumsdk.impl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * Makes an empty EnumSet of the enum the requested type names.
 */
public class EnumSetConstructor implements ObjectConstructor {
    private final Type type;

    public EnumSetConstructor(ObjectConstructorFactory factory, Type type) {
        this.type = type;
    }

    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new IllegalArgumentException("Invalid EnumSet type: " + type);
    }
}
