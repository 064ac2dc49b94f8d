package com.chartboost.heliumsdk.impl;

import org.json.JSONObject;

/**
 * Reads one field of a request body, checked by its rule.
 */
public final class RequestDispatcher {
    private RequestDispatcher() {
    }

    /**
     * The value under the key, or null when it is missing; a value the rule refuses is reported
     * to the logger and left out.
     */
    public static Object dispatch(JSONObject json, String key, Predicate rule, Envelope logger,
            Environment2 env, int type) {
        Object value = json.opt(key);
        if (value == null || rule == null || rule.test(value)) {
            return value;
        }
        logger.logError(new IllegalArgumentException(key));
        return null;
    }
}
