package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

/** A layer of an animation: it owns the running animations of its contents and moves them together. */
public class BaseLayer {
    public final List<BaseKeyframeAnimation2<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation2<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
