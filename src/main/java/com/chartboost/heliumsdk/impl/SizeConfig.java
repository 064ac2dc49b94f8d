/*
 * Holds a base configuration together with four keyframe-animation rules for width, height,
 * minimum and maximum size, all set once by the constructor and exposed as public final fields.
 */
package com.chartboost.heliumsdk.impl;

public class SizeConfig {
    public final FloatKeyframeAnimation2 heightRule;

    public final FloatKeyframeAnimation2 maxRule;

    public final FloatKeyframeAnimation2 minRule;

    public final FloatKeyframeAnimation2 widthRule;

    public final BaseConfig baseConfig;

    public SizeConfig(BaseConfig baseConfig, FloatKeyframeAnimation2 widthRule, FloatKeyframeAnimation2 heightRule, FloatKeyframeAnimation2 minRule, FloatKeyframeAnimation2 maxRule) {
        this.baseConfig = baseConfig;
        this.widthRule = widthRule;
        this.heightRule = heightRule;
        this.minRule = minRule;
        this.maxRule = maxRule;
    }
}
