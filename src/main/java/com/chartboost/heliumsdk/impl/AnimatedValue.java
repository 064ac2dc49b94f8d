package com.chartboost.heliumsdk.impl;

/** A value that is animated by holding each keyframe's value, not by blending between them. */
public interface AnimatedValue {
}
