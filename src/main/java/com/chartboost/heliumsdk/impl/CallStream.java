package com.chartboost.heliumsdk.impl;

import io.reactivex.Observable;

/**
 * An observable stream of what a Retrofit call brings.
 */
public abstract class CallStream<T> extends Observable<T> {
}
