/*
 * A stateless, shared Callable whose call always returns SentinelHolder.DEFAULT, so INSTANCE can
 * be reused wherever that default must be supplied on demand.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Callable;

public final class DefaultValueCallable implements Callable {
    public static final DefaultValueCallable INSTANCE = new DefaultValueCallable();

    @Override
    public final Object call() {
        return SentinelHolder.DEFAULT;
    }
}
