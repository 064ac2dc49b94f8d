package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieDrawable;

/** A shape model that makes its drawing content for a layer of a drawable. */
public interface ContentFactory {
    Content2 create(LottieDrawable drawable, BaseLayer layer);
}
