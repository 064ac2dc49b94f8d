package com.chartboost.heliumsdk.impl;

/** Colour-science constants of the CAM16 colour appearance model (D65 white, CAT16 adaptation). */
public final class ColorMatrices {
    /** XYZ of the D65 white point, Y = 100. */
    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /** CAT16 chromatic adaptation: XYZ to cone responses. */
    public static final float[][] CAT_MATRIX = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    private ColorMatrices() {
    }

    /** Relative luminance Y (0..100) of a CIE L* lightness (0..100). */
    public static float lightnessToLuminance(float lightness) {
        float fy = (lightness + 16.0f) / 116.0f;
        float y = lightness > 8.0f ? fy * fy * fy : lightness / 903.2963f;
        return y * 100.0f;
    }
}
