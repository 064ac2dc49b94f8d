package com.chartboost.heliumsdk.impl;

import java.util.Map;

/**
 * The app config the server sends: named values.
 */
public class ConfigData {
    private Map<String, String> values;

    public Map<String, String> getValues() {
        return values;
    }
}
