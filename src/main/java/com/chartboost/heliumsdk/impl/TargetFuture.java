package com.chartboost.heliumsdk.impl;

import java.util.concurrent.Future;

/** A target whose resource is also waited for as a future. */
public interface TargetFuture<R> extends Future<R>, ImageTarget<R> {
}
