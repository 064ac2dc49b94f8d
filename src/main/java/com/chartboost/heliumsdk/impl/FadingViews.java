package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.view.View;

/** Holder of the view whose fade an animator drives. */
public class FadingViews {
    /** A view with a fade fraction, IIIQ81Oii1Q (0 = not faded, 1 = fully faded), that an animator sets. */
    public static class OiIi0OOu3007 extends View {
        public float IIIQ81Oii1Q;

        public OiIi0OOu3007(Context context) {
            super(context);
        }
    }
}
