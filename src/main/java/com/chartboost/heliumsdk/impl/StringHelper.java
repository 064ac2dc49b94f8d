package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Random;

/**
 * Static helpers for building messages and printing values.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinChar(String text, char c) {
        return text + c;
    }

    public static String quoteChar(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static String describeClass(Class<?> type, String suffix) {
        return type + suffix;
    }

    public static String appendClassName(Class<?> type, StringBuilder builder, String suffix) {
        return builder.append(type.getName()).append(suffix).toString();
    }

    public static String appendClass(Class<?> type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder chainMessage(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder entryMessage(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d);
    }

    /** Adds the name's characters to the list, then gives the store's aliases. */
    public static Enumeration<String> listAliases(String name, ArrayList<Object> list, KeyStore keyStore)
            throws KeyStoreException {
        list.add(name.toCharArray());
        return keyStore.aliases();
    }

    public static void printWithCount(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    public static void printValue(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    public static void printFlags(int flags, String text, PrintStream out) {
        out.println(flags + text);
    }

    public static int nextBits() {
        return Float.floatToIntBits(new Random().nextFloat());
    }
}
