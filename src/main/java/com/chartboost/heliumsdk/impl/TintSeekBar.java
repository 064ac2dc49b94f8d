/*
 * A SeekBar that applies theme colors and hands its tick-mark drawable to a TintHelper. State
 * changes, jumps to the current state, and drawing each run the superclass work first and then the
 * helper's tick handling.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.extreme.track.horsepower.R;

public class TintSeekBar extends SeekBar {

    public final TintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        // The same default style attribute goes to the superclass and to the helper, so both read
        // their values from one style.
        super(context, attrs, R.attr.cdy);
        ThemeColors.applyTheme(this, getContext());
        tintHelper = new TintHelper(this);
        tintHelper.init(attrs, R.attr.cdy);
    }

    @Override public void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper helper = tintHelper;
        Drawable tickMark = helper.tickMark;
        // setState returns true only when the drawable's look changed, so the bar is invalidated
        // only then.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(helper.seekBar.getDrawableState())) {
            helper.seekBar.invalidateDrawable(tickMark);
        }
    }

    @Override public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = tintHelper.tickMark;
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    @Override public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tick is drawn after super.onDraw, so it paints over the bar's own drawing.
        tintHelper.drawTick(canvas);
    }
}
