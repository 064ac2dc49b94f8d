package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.widget.FrameLayout;

/** Root view of a server-described layout; tooltips are shown over it. */
public class DivRootView extends FrameLayout {
    public DivRootView(Context context) {
        super(context);
    }
}
