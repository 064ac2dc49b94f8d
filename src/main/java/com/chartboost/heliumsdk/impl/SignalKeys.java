/*
 * Prebuilds JsonReader.Options so a reader can match five keys by their index.
 */
package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class SignalKeys {
    public static final JsonReader.Options DEFAULT_KEYS = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
