/*
 * Offers a stateless singleton and one mutable static slot for a reflected getter and setter pair;
 * the slot starts null and every caller shares it.
 */
package com.chartboost.heliumsdk.impl;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static MethodPair cachedMethods;
    public static final ReflectionCache INSTANCE = new ReflectionCache();

    public static final class MethodPair {
        public final Method getMethod;
        public final Method setMethod;

        public MethodPair(Method getMethod, Method setMethod) {
            this.getMethod = getMethod;
            this.setMethod = setMethod;
        }
    }

}
