/*
 * Model of an animated star or polygon shape for Lottie rendering. It holds a name, the shape
 * kind, a centre position, a point count, inner and outer radius and roundness, a rotation, and a
 * hidden flag. Each animated property is a FloatKeyframeAnimation2, apart from the position.
 * create turns this model into drawable content by handing the host drawable, the owning layer and
 * this model to a new StarShapeContent.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class StarShape implements ContentFactory {
    public final boolean hidden;
    public final String name;
    public final FloatKeyframeAnimation2 innerRadius;
    public final FloatKeyframeAnimation2 innerRoundness;
    public final FloatKeyframeAnimation2 outerRadius;
    public final FloatKeyframeAnimation2 outerRoundness;
    public final AnimatableSplitPointValue<PointF, PointF> position;
    public final FloatKeyframeAnimation2 rotation;
    public final FloatKeyframeAnimation2 points;
    public final Type2 type;

    /**
     * Shape kind with a fixed integer code kept in value: STAR is 1 and POLYGON is 2.
     */
    public enum Type2 {
        STAR(1),
        POLYGON(2);

        public final int value;

        Type2(int value) { this.value = value; }
    }

    /**
     * Stores each argument as given. In the parameter list, points comes right after position,
     * before the radii. Callers must follow that order, not the order the fields are declared in.
     */
    public StarShape(String name, Type2 type, AnimatableSplitPointValue<PointF, PointF> position,
                     FloatKeyframeAnimation2 points,
                     FloatKeyframeAnimation2 innerRadius,
                     FloatKeyframeAnimation2 innerRoundness,
                     FloatKeyframeAnimation2 outerRadius,
                     FloatKeyframeAnimation2 outerRoundness,
                     FloatKeyframeAnimation2 rotation,
                     boolean hidden) {
        this.name = name;
        this.type = type;
        this.position = position;
        this.points = points;
        this.innerRadius = innerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRadius = outerRadius;
        this.outerRoundness = outerRoundness;
        this.rotation = rotation;
        this.hidden = hidden;
    }

    /**
     * Builds a new StarShapeContent on every call and passes it this model instance.
     */
    @Override
    public Content2 create(LottieDrawable host, BaseLayer layer) {
        return new StarShapeContent(host, layer, this);
    }

}
