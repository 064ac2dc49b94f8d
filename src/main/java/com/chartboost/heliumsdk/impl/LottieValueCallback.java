package com.chartboost.heliumsdk.impl;

/**
 * Gives an animated property a value of the caller's choosing in place of the keyframes' own:
 * by default the fixed value it was made with; subclasses may compute one from the frame data.
 */
public class LottieValueCallback<T> {
    protected T value;

    public LottieValueCallback(T value) {
        this.value = value;
    }

    /** The value to use; null lets the animation use its keyframes' value. */
    public T resolveValue(float startFrame, Float endFrame, T startValue, T endValue,
            float keyframeProgress, float linearProgress, float overallProgress) {
        return value;
    }
}
