package com.chartboost.heliumsdk.impl;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.core.view.ViewCompat;

/** Tints a view's background (backgroundTint, backgroundTintMode). */
public class BackgroundTintHelper {
    private final View view;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                tintList = a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint);
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                tintMode = PorterDuff.Mode.values()[a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, 0)];
            }
        } finally {
            a.recycle();
        }
        applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        if (tintList != null) {
            ViewCompat.setBackgroundTintList(view, tintList);
        }
        if (tintMode != null) {
            ViewCompat.setBackgroundTintMode(view, tintMode);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return tintList;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintMode;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        tintList = tint;
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        applySupportBackgroundTint();
    }

    /** A new background drawable: the tint set in code applies to it too. */
    public void reset() {
        applySupportBackgroundTint();
    }

    public void setBackgroundResource(int resId) {
        applySupportBackgroundTint();
    }
}
