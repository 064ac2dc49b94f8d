package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class JsonFormatters {
    /** Reads the string under the key, or null where it is missing. */
    public static final Function3<String, JSONObject, FormatContext, String> formatter = (key, json, context) -> json.optString(key, null);
}
