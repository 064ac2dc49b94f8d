package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** Image button tinted by the app's AppCompat theme. */
public class TintedImageButton extends AppCompatImageButton {
    public TintedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
