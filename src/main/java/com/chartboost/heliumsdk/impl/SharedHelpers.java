package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;
import java.util.Random;

import org.json.JSONObject;

/**
 * Static helpers for building messages and printing values.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinChar(String text, char c) {
        return text + c;
    }

    public static String wrapChar(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the hidden string, then the value. */
    public static void appendDecoded(byte[] bytes, int key, StringBuilder builder, int value) {
        builder.append(StringDecoder.decode(bytes, key)).append(value);
    }

    public static void appendAndPrint(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    public static void printJoined(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    /** Checks both arguments and gives the environment's logger. */
    public static ErrorLogger requireLogger(Environment2 env, String envName, JSONObject json, String jsonName) {
        Preconditions2.checkNotNullParameter(env, envName);
        Preconditions2.checkNotNullParameter(json, jsonName);
        return env.getLogger();
    }

    public static int nextBits() {
        return Float.floatToIntBits(new Random().nextFloat());
    }
}
