package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

/** Trims the paths of other contents to the part from start to end percent, shifted by offset degrees. */
public class CompoundTrimPathContent implements Content2, BaseKeyframeAnimation2.AnimationListener {
    public final String name;
    public final ShapeTrimPath.Type type;
    public final BaseKeyframeAnimation2<?, Float> start;
    public final BaseKeyframeAnimation2<?, Float> end;
    public final BaseKeyframeAnimation2<?, Float> offset;
    public final List<BaseKeyframeAnimation2.AnimationListener> listeners = new ArrayList<>();

    public CompoundTrimPathContent(String name, ShapeTrimPath.Type type, BaseKeyframeAnimation2<?, Float> start,
            BaseKeyframeAnimation2<?, Float> end, BaseKeyframeAnimation2<?, Float> offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        start.listeners.add(this);
        end.listeners.add(this);
        offset.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
    }
}
