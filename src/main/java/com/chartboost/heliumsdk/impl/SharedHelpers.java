package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;

import org.json.JSONObject;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use, and the logger
 * lookup of the JSON readers.
 */
public final class SharedHelpers extends SdkUtilityHelpers {
    private SharedHelpers() {
    }

    public static String join(String first, String second) {
        return concatTwo(first, second);
    }

    public static String joinChar(String text, char c) {
        return concatStringChar(text, c);
    }

    public static StringBuilder builder(String text) {
        return newBuilderOf(text);
    }

    public static void printJoined(String text, int value, PrintStream out) {
        printlnConcatInt(text, value, out);
    }

    /** Checks both arguments and gives the environment's logger. */
    public static ErrorLogger requireLogger(Environment2 env, String envName, JSONObject json, String jsonName) {
        Preconditions2.checkNotNullParameter(env, envName);
        Preconditions2.checkNotNullParameter(json, jsonName);
        return env.getLogger();
    }
}
