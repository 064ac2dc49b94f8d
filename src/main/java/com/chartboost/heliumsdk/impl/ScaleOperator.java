/*
 * A Scaler that reads the next number from a Lottie JsonReader through NumberUtils.nextDouble and
 * returns it multiplied by value, boxed as a Double; INSTANCE is a shared instance.
 */
package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaleOperator implements Scaler {
    public static final ScaleOperator INSTANCE = new ScaleOperator();
    @Override public Object parse(JsonReader reader, float value) throws IOException {
        return NumberUtils.nextDouble(reader) * value;
    }
}
