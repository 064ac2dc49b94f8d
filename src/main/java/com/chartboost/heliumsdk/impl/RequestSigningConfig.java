package com.chartboost.heliumsdk.impl;

/**
 * The app's identity for signed requests: three values sent as parameters and the signing secret
 * (signingSecret), which is appended to the joined parameters before they are digested.
 */
public final class RequestSigningConfig {
    public String O8OiIi811 = "";
    public String 〇OO1Q = "";
    public String I1II801I1Q〇 = "";
    public String signingSecret = "";
}
