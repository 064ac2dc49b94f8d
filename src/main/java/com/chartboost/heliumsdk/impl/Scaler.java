package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value of an animation file and applies the display scale to it. */
public interface Scaler {
    Object parse(JsonReader reader, float scale) throws IOException;
}
