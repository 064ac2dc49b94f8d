package com.chartboost.heliumsdk.impl;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The values a transition recorded of one view (view), by property name (values). */
public class TransitionValues {
    public final Map<String, Object> values = new HashMap<>();
    public View view;

    public TransitionValues(View view) {
        this.view = view;
    }
}
