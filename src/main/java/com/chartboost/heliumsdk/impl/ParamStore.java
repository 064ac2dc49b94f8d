/*
 * Declares a store that checks a string parameter map and accepts single key-value entries.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Map;

public interface ParamStore {
    
    boolean validateParams(Map<String, String> params);
    void putEntry(String key, String value);
}
