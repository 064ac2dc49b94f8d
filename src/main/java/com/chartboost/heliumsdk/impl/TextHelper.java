package com.chartboost.heliumsdk.impl;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a text view's compound drawables (drawableTint) and keeps them in its drawable state. */
public class TextHelper {
    private final TextView view;
    private ColorStateList drawableTint;

    public TextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTint)) {
                drawableTint = a.getColorStateList(R.styleable.AppCompatTextView_drawableTint);
            }
        } finally {
            a.recycle();
        }
        onDrawableStateChanged();
    }

    public void onDrawableStateChanged() {
        if (drawableTint == null) {
            return;
        }
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                DrawableCompat.setTintList(drawable, drawableTint);
                drawable.setState(view.getDrawableState());
            }
        }
    }
}
