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
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatChar(String text, char c) {
        return text + c;
    }

    public static String wrapChar(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder buildPrefix(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder buildMessage(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d);
    }

    /** Adds the name's characters to the list, then gives the store's aliases. */
    public static Enumeration<String> listAliases(String name, ArrayList<Object> list, KeyStore keyStore)
            throws KeyStoreException {
        list.add(name.toCharArray());
        return keyStore.aliases();
    }

    public static void appendAndPrint(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    public static void printWith(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    public static int nextValue() {
        return Float.floatToIntBits(new Random().nextFloat());
    }
}
