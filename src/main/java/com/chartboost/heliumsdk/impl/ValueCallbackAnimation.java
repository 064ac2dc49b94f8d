package com.chartboost.heliumsdk.impl;

import java.util.Collections;

/** An animation without keyframes whose value comes from its value callback alone. */
public class ValueCallbackAnimation<K, A> extends BaseKeyframeAnimation2<K, A> {
    public final A valueForCallback;

    public ValueCallbackAnimation(LottieValueCallback<A> valueCallback, A valueForCallback) {
        super(Collections.<Keyframe<K>>emptyList());
        this.valueCallback = valueCallback;
        this.valueForCallback = valueForCallback;
    }

    @Override
    public A getValue() {
        return valueCallback.resolveValue(0f, 0f, valueForCallback, valueForCallback, progress, progress, progress);
    }

    @Override
    protected A evaluate(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
