package com.chartboost.heliumsdk.impl;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.core.graphics.drawable.DrawableCompat;

/** Draws a seek bar's tick mark at each step, tinted by the tickMarkTint attribute. */
public class TintHelper {
    public final SeekBar seekBar;
    public Drawable tickMark;

    public TintHelper(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = seekBar.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        try {
            Drawable mark = a.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
            if (mark != null) {
                mark = DrawableCompat.wrap(mark.mutate());
                if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
                    DrawableCompat.setTintList(mark, a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint));
                }
                mark.setCallback(seekBar);
                if (mark.isStateful()) {
                    mark.setState(seekBar.getDrawableState());
                }
            }
            tickMark = mark;
        } finally {
            a.recycle();
        }
        seekBar.invalidate();
    }

    public void drawTick(Canvas canvas) {
        int max = seekBar.getMax();
        if (tickMark == null || max <= 1) {
            return;
        }
        int w = tickMark.getIntrinsicWidth();
        int h = tickMark.getIntrinsicHeight();
        int halfW = w >= 0 ? w / 2 : 1;
        int halfH = h >= 0 ? h / 2 : 1;
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);
        float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) max;
        int saveCount = canvas.save();
        canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2f);
        for (int i = 0; i <= max; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saveCount);
    }
}
