package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** Image button tinted by the app's AppCompat theme. */
public class O8u30070O1Iu3007iIi8 extends AppCompatImageButton {
    public O8u30070O1Iu3007iIi8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
