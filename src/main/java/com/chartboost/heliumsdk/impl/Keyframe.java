package com.chartboost.heliumsdk.impl;

/**
 * One stretch of an animation: the value goes from startValue to endValue while the animation's
 * progress runs from startFrame to endFrame (both in the animation's progress units, 0..1).
 * A keyframe made from one value holds that value over the whole animation.
 */
public class Keyframe<T> {
    public final T startValue;
    public T endValue;
    public final float startFrame;
    public Float endFrame;

    public Keyframe(T value) {
        this(value, value, 0f, 1f);
    }

    public Keyframe(T startValue, T endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
