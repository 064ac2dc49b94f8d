package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * A running animation over keyframes of K giving values of A at its progress (0..1). Moving the
 * progress tells every listener; a value callback, when set, may replace the keyframes' value.
 */
public abstract class BaseKeyframeAnimation2<K, A> {
    /** Told each time the animation's value may have changed. */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    public LottieValueCallback<A> valueCallback;

    protected BaseKeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        if (!keyframes.isEmpty()) {
            progress = Math.max(keyframes.get(0).startFrame, Math.min(endProgress(), progress));
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    private float endProgress() {
        Float end = keyframes.get(keyframes.size() - 1).endFrame;
        return end == null ? 1f : end;
    }

    /** The last keyframe that has started at the current progress (the first one before that). */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> current = keyframes.get(0);
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.startFrame <= progress) {
                current = keyframe;
            }
        }
        return current;
    }

    /** How far (0..1) the progress has gone through the current keyframe. */
    public float getLinearProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float end = keyframe.endFrame == null ? 1f : keyframe.endFrame;
        if (end <= keyframe.startFrame) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (progress - keyframe.startFrame) / (end - keyframe.startFrame)));
    }

    public A getValue() {
        return evaluate(getCurrentKeyframe(), getLinearProgress());
    }

    protected abstract A evaluate(Keyframe<K> keyframe, float keyframeProgress);
}
