// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the answer of an adapter check: allowed, else a code and message.
package com.chartboost.heliumsdk.impl;

public class u30078Q0IOu3007Qi {
    public final boolean allowed;
    public final int code;
    public final String message;

    public u30078Q0IOu3007Qi(boolean allowed, int code, String message) {
        this.allowed = allowed;
        this.code = code;
        this.message = message;
    }

    public static u30078Q0IOu3007Qi OiIi0OO〇() {
        return new u30078Q0IOu3007Qi(true, 0, "");
    }
}
