package com.chartboost.heliumsdk.impl;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** RecyclerView smooth scroller that decelerates onto its target. */
public class BaseSmoothScroller extends LinearSmoothScroller {
    public BaseSmoothScroller(Context context) {
        super(context);
    }
}
