package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class Formatters {
    /** Reads the string under the key, or null where it is missing. */
    public static final Function3<String, JSONObject, FormatterContext, String> defaultFormatter = (key, json, context) -> json.optString(key, null);
}
