/*
 * Each construct call returns a new, empty, sorted and thread-safe ConcurrentSkipListMap; the
 * constructor argument is ignored.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements ObjectConstructor {
    public SkipListMapFactory(ObjectConstructorFactory objectConstructorFactory) {
    }

    @Override // com.chartboost.heliumsdk.impl.ObjectConstructor
    public Object construct() {
        return new ConcurrentSkipListMap();
    }
}
