package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Static helpers for building messages and printing values.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatStringChar(String text, char c) {
        return text + c;
    }

    public static String concatStringCharString(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static String concatClassString(Class<?> type, String suffix) {
        return type + suffix;
    }

    public static String buildClassMessage(Class<?> type, StringBuilder builder, String suffix) {
        return builder.append(type.getName()).append(suffix).toString();
    }

    public static String finishWithClass(Class<?> type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendAndBuild(StringBuilder builder, int value, char c) {
        return builder.append(value).append(c).toString();
    }

    /** Moves the pending items into a new list, which is added to the batches and returned. */
    public static ArrayList mergeLists(ArrayList pending, ArrayList batches) {
        ArrayList batch = new ArrayList(pending);
        batches.add(batch);
        pending.clear();
        return batch;
    }

    public static void printlnIntString(int value, String text, PrintStream out) {
        out.println(value + text);
    }

    public static boolean isVerbose() {
        return new Random().nextBoolean();
    }
}
