package com.chartboost.heliumsdk.impl;

/** The card view a {@link CardViewImpl} backend works on. */
public interface CardHandle {
}
