/*
 * Abstract callback with a cancel hook and a result hook that receives the request and a
 * ResultSink.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;

public abstract class ResultCallback<I> {
    public abstract void onCancel();

    public abstract void onResult(@SuppressLint("UnknownNullness") I request, ResultSink resultReceiver);
}
