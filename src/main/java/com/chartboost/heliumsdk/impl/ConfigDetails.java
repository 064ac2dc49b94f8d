package com.chartboost.heliumsdk.impl;

/** The details part of the app config the server sends. */
public class ConfigDetails {
    private String helpText;

    public String getHelpText() {
        return helpText;
    }
}
