package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class TemplateReaders {
    /** Reads the string under the key, or a null value where it is missing. */
    public static final Function3<String, JSONObject, Environment2, ParsedValue<String>> STRING_READER = (key, json, env) -> new ParsedValue<>(json.optString(key, null));
}
