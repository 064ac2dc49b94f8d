/*
 * Computes one fixed set of viewing-condition constants for a CAM16-style color appearance model
 * once, at class load, and publishes them as DEFAULT. The static block chains the steps: the white
 * point goes through the adaptation matrix, then come a clamped adaptation degree, per-channel
 * discount factors and a luminance-adaptation term, and finally compressed white responses that
 * give the achromatic response. The constructor only stores values, so other sets can be built
 * from precomputed numbers.
 */
package com.chartboost.heliumsdk.impl;

public final class ColorAppearanceModel {
    /**
     * Assigned only by the static initializer below, so every caller shares this one instance.
     */
    public static final ColorAppearanceModel DEFAULT;
    public final float achromaticResponse;
    public final float[] adaptedRgb;
    public final float backgroundRatio;
    public final float baseExponent;
    public final float brightnessInductionFactor;
    public final float chromaticInductionFactor;
    public final float colorfulnessFactor;
    public final float luminanceAdaptation;
    public final float luminanceAdaptationRoot;
    public final float surroundImpact;

    static {
        float[] whitePoint = ColorMatrices.WHITE_POINT;
        float adaptingLuminance = (float) ((ColorMatrices.lightnessToLuminance(50.0f) * 63.66197723675813d) / 100.0d);
        float[][] catMatrix = ColorMatrices.CAT_MATRIX;
        // White point transformed by the adaptation matrix, one row per channel.
        float whiteRed = whitePoint[0] * catMatrix[0][0] + whitePoint[1] * catMatrix[0][1] + whitePoint[2] * catMatrix[0][2];
        float whiteGreen = whitePoint[0] * catMatrix[1][0] + whitePoint[1] * catMatrix[1][1] + whitePoint[2] * catMatrix[1][2];
        float whiteBlue = whitePoint[0] * catMatrix[2][0] + whitePoint[1] * catMatrix[2][1] + whitePoint[2] * catMatrix[2][2];
        // Surround is fixed at 1.0, so the test below always picks c = 0.69.
        float surround = 1.0f;
        float c = surround >= 0.9d ? 0.69f : 0.655f;
        float adaptationDegree = (1.0f - ((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f)) * 0.2777778f) * surround;
        double degree = adaptationDegree;
        // Clamps the degree into [0, 1]; for example a computed 1.03 becomes 1.0 and -0.1 becomes
        // 0.0.
        if (degree > 1.0d) {
            adaptationDegree = 1.0f;
        } else if (degree < 0.0d) {
            adaptationDegree = 0.0f;
        }
        // Blends full correction (100 divided by the white channel) with no correction (1.0) by
        // the degree: at degree 1 a channel gets 100/whiteRed, and at degree 0 it gets exactly
        // 1.0.
        float[] discountFactors = {
                100.0f / whiteRed * adaptationDegree + 1.0f - adaptationDegree,
                100.0f / whiteGreen * adaptationDegree + 1.0f - adaptationDegree,
                100.0f / whiteBlue * adaptationDegree + 1.0f - adaptationDegree};
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float oneMinusK4 = 1.0f - k4;
        // k4 shrinks fast as adapting luminance grows, so at high luminance the cube-root term
        // dominates and the linear k4 term fades.
        float adaptedLuminance = 0.1f * oneMinusK4 * oneMinusK4 * ((float) Math.cbrt(adaptingLuminance * 5.0d)) + k4 * adaptingLuminance;
        float backgroundRatio = ColorMatrices.lightnessToLuminance(50.0f) / whitePoint[1];
        double backgroundRatioDouble = backgroundRatio;
        float baseExponent = (float) Math.sqrt(backgroundRatioDouble) + 1.48f;
        // DEFAULT passes this single value as both the brightness and the chromatic induction
        // factor.
        float inductionFactor = 0.725f / ((float) Math.pow(backgroundRatioDouble, 0.2d));
        float[] rgbPowered = new float[3];
        rgbPowered[0] = (float) Math.pow(discountFactors[0] * adaptedLuminance * whiteRed / 100.0d, 0.42d);
        rgbPowered[1] = (float) Math.pow(discountFactors[1] * adaptedLuminance * whiteGreen / 100.0d, 0.42d);
        rgbPowered[2] = (float) Math.pow(discountFactors[2] * adaptedLuminance * whiteBlue / 100.0d, 0.42d);
        // Saturating compression: a powered value of 27.13 maps to 200, and positive inputs stay
        // below 400.
        float[] rgbCompressed = {
                rgbPowered[0] * 400.0f / (rgbPowered[0] + 27.13f),
                rgbPowered[1] * 400.0f / (rgbPowered[1] + 27.13f),
                rgbPowered[2] * 400.0f / (rgbPowered[2] + 27.13f)};
        float achromaticResponse = (rgbCompressed[0] * 2.0f + rgbCompressed[1] + rgbCompressed[2] * 0.05f) * inductionFactor;
        // The constructor's argument order puts c into surroundImpact, 1.0 into
        // colorfulnessFactor, the discount factors into adaptedRgb and the fourth root of
        // adaptedLuminance into luminanceAdaptationRoot.
        DEFAULT = new ColorAppearanceModel(backgroundRatio, achromaticResponse, inductionFactor, inductionFactor, c, 1.0f, discountFactors, adaptedLuminance, (float) Math.pow(adaptedLuminance, 0.25d), baseExponent);
    }

    public ColorAppearanceModel(float backgroundRatio, float achromaticResponse, float brightnessInductionFactor, float chromaticInductionFactor, float surroundImpact, float colorfulnessFactor, float[] adaptedRgb, float luminanceAdaptation, float luminanceAdaptationRoot, float baseExponent) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInductionFactor = brightnessInductionFactor;
        this.chromaticInductionFactor = chromaticInductionFactor;
        this.surroundImpact = surroundImpact;
        this.colorfulnessFactor = colorfulnessFactor;
        // Keeps the caller's array reference rather than a copy, so later writes to that array
        // show through this final field.
        this.adaptedRgb = adaptedRgb;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
        this.baseExponent = baseExponent;
    }
}
