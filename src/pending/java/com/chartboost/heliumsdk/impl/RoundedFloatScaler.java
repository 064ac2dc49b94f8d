package com.chartboost.heliumsdk.impl;

import java.io.IOException;

public class RoundedFloatScaler implements Scaler {
    public static final RoundedFloatScaler INSTANCE = new RoundedFloatScaler();

    @Override
    public Object scale(JsonValueReader jsonReader, float f) throws IOException {
        return Math.round(NumberUtils.readNumber(jsonReader) * f);
    }
}
