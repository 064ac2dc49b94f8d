package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * One item of an {@link ItemsList}: the JSON object it was read from.
 */
public final class Item {
    public static final Function2<Environment2, JSONObject, Item> CREATOR = (env, json) -> new Item(json);

    public final JSONObject json;

    public Item(JSONObject json) {
        this.json = json;
    }
}
