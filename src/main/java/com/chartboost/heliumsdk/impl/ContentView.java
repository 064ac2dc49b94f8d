package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Container view a host's content (e.g. a tooltip's) is put in. */
public class ContentView extends FrameLayout {
    public ContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
