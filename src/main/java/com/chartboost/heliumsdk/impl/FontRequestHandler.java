package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;

/** Handler of the thread font results are reported on. */
public class FontRequestHandler extends Handler {
    public FontRequestHandler(Looper looper) {
        super(looper);
    }
}
