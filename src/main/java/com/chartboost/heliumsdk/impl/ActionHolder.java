package com.chartboost.heliumsdk.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action: the callback to run when it is triggered. */
public class ActionHolder {
    public final Function0<Unit> callback;

    public ActionHolder(Function0<Unit> callback) {
        this.callback = callback;
    }
}
