package com.chartboost.heliumsdk.impl;

import java.util.ArrayDeque;

/**
 * Makes an ArrayDeque for a queue type.
 */
public class QueueConstructor implements ObjectConstructor {
    public QueueConstructor(ObjectConstructorFactory factory) {
    }

    @Override
    public Object construct() {
        return new ArrayDeque();
    }
}
