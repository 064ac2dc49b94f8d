package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RoundedFloatScaler implements Scaler {
    public static final RoundedFloatScaler INSTANCE = new RoundedFloatScaler();

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        return Math.round(NumberUtils.readNumber(jsonReader) * f);
    }
}
