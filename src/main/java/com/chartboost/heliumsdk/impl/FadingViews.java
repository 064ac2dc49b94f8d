package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.View;

/** Holder of the view whose fade an animator drives. */
public class FadingViews {
    /** A view with a fade fraction, fadeFraction (0 = not faded, 1 = fully faded), that an animator sets. */
    public static class FadingView extends View {
        public float fadeFraction;

        public FadingView(Context context) {
            super(context);
        }
    }
}
