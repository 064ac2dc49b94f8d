package com.chartboost.heliumsdk.impl;

/**
 * The activation result the server sends.
 */
public class ResultPayload {
    private String type;

    public String getType() {
        return type;
    }
}
