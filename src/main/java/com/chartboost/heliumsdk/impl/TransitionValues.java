package com.chartboost.heliumsdk.impl;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The values a transition recorded of one view (〇OO1Q), by property name (O8OiIi811). */
public class TransitionValues {
    public final Map<String, Object> O8OiIi811 = new HashMap<>();
    public View 〇OO1Q;

    public TransitionValues(View view) {
        this.〇OO1Q = view;
    }
}
