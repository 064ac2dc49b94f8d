package com.chartboost.heliumsdk.impl;

import com.google.gson.Gson;

/** The SDK's shared Gson. */
public final class Helium {
    private static final Gson GSON = new Gson();

    private Helium() {
    }

    public static Gson gson() {
        return GSON;
    }
}
