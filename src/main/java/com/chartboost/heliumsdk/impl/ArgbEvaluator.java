/*
 * Interpolates between two packed ARGB colour ints for Android animations. Each colour is split
 * into four channel fractions in 0..1. The red, green and blue fractions are raised to the power
 * 2.2 before blending, while alpha is blended as is. The blended channels are then brought back to
 * the 0..255 scale and repacked into one int.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {

    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    // Blends the colour channels in linear space (gamma 2.2) and converts the result back.
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        // Alpha is shifted down, masked to one byte and scaled to 0..1; for example 0x80 gives
        // 128/255 ≈ 0.502.
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startInt >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startInt >>  8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow(( startInt        & 0xff) / 255.0f, 2.2);

        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endInt >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endInt >>  8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow(( endInt        & 0xff) / 255.0f, 2.2);

        float a = MathUtils.interpolate(endA, startA, fraction, startA);
        float r = MathUtils.interpolate(endR, startR, fraction, startR);
        float g = MathUtils.interpolate(endG, startG, fraction, startG);
        float b = MathUtils.interpolate(endB, startB, fraction, startB);

        a = a * 255.0f;
        // 0.4545… is 1/2.2, so this undoes the earlier power before scaling to 0..255.
        r = (float) Math.pow(r, 0.45454545454545453) * 255.0f;
        g = (float) Math.pow(g, 0.45454545454545453) * 255.0f;
        b = (float) Math.pow(b, 0.45454545454545453) * 255.0f;

        // Each rounded channel is shifted into its own byte: alpha into bits 24–31, red 16–23,
        // green 8–15 and blue 0–7. The int is boxed to satisfy the Object return.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
