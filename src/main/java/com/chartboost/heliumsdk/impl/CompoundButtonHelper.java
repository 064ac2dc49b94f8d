package com.chartboost.heliumsdk.impl;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

/** Tints a compound button's button drawable (buttonTint, buttonTintMode). */
public class CompoundButtonHelper {
    private final CompoundButton view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    public boolean skipNextApply;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                buttonTintList = a.getColorStateList(R.styleable.CompoundButton_buttonTint);
                hasButtonTint = true;
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                buttonTintMode = PorterDuff.Mode.values()[a.getInt(R.styleable.CompoundButton_buttonTintMode, 0)];
                hasButtonTintMode = true;
            }
        } finally {
            a.recycle();
        }
        applyButtonTint();
    }

    public void applyButtonTint() {
        Drawable button = CompoundButtonCompat.getButtonDrawable(view);
        if (button == null || !(hasButtonTint || hasButtonTintMode)) {
            return;
        }
        button = DrawableCompat.wrap(button).mutate();
        if (hasButtonTint) {
            DrawableCompat.setTintList(button, buttonTintList);
        }
        if (hasButtonTintMode) {
            DrawableCompat.setTintMode(button, buttonTintMode);
        }
        if (button.isStateful()) {
            button.setState(view.getDrawableState());
        }
        view.setButtonDrawable(button);
    }
}
