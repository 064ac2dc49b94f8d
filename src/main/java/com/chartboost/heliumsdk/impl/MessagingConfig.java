package com.chartboost.heliumsdk.impl;

/** Messaging settings: the token handed to the web page. */
public class MessagingConfig {
    public final String token;

    public MessagingConfig(String token) {
        this.token = token;
    }
}
