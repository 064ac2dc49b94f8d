package com.chartboost.heliumsdk.impl;

import android.view.View;

/** A tooltip of a server-described layout: its id and its content view. */
public class TooltipModel {
    public final String id;
    public final View div;

    public TooltipModel(String id, View div) {
        this.id = id;
        this.div = div;
    }
}
