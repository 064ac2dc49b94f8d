package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.Intent;

/** Handles an intent handed on to it. */
public interface Receiver {
    void onReceive(Context context, Intent intent);
}
