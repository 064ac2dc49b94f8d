package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;

/**
 * Holder for the main thread handler.
 */
public class MainHandlerHolder implements HandlerHolder {

    public final Handler mainHandler = HandlerFactory.createHandler(Looper.getMainLooper());
}
