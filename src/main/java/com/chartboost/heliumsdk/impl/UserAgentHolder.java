package com.chartboost.heliumsdk.impl;

/** The WebView user agent, read once; "unknown" until then. */
public final class UserAgentHolder {
    public static final UserAgentHolder INSTANCE = new UserAgentHolder();
    public static String userAgent = "unknown";

    private UserAgentHolder() {
    }
}
