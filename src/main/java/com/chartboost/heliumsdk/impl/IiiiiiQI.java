package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;

/**
 * Static helpers for building messages, printing, random values and list moves.
 */
public final class IiiiiiQI {
    private IiiiiiQI() {
    }

    public static String I81008I8i18(String first, String second) {
        return first + second;
    }

    public static String Ii10〇(String text, char c) {
        return text + c;
    }

    public static String i111iiIIIQ〇(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static String QI〇i81O1Q〇(Class<?> type, String suffix) {
        return type + suffix;
    }

    public static String I〇1IO1〇〇(Class<?> type, StringBuilder builder, String suffix) {
        return builder.append(type.getName()).append(suffix).toString();
    }

    public static String 〇88II(Class<?> type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }

    public static StringBuilder Q8O〇O80(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder Q1I8i1iO(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder O〇0OQ1(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d);
    }

    /** Appends the hidden string, then the value, and gives the whole text. */
    public static String IOI11〇O8Q〇QQ(byte[] bytes, int key, StringBuilder builder, String value) {
        return builder.append(StringDecoder.decode(bytes, key)).append(value).toString();
    }

    public static String ii〇I〇O08〇8(byte[] bytes, int key, StringBuilder builder, String value) {
        return IOI11〇O8Q〇QQ(bytes, key, builder, value);
    }

    public static void 〇1iOOO(byte[] bytes, int key, StringBuilder builder, String value) {
        IOI11〇O8Q〇QQ(bytes, key, builder, value);
    }

    public static void Q1IQ8〇(byte[] bytes, int key, StringBuilder builder, String value) {
        IOI11〇O8Q〇QQ(bytes, key, builder, value);
    }

    public static void O0iQQiQiO1Q(byte[] bytes, int key, StringBuilder builder, int value) {
        builder.append(StringDecoder.decode(bytes, key)).append(value);
    }

    /** The character at index counted back from the end, starting at 1. */
    public static char O8OiIi811(String text, int index) {
        return text.charAt(text.length() - index);
    }

    public static String O0iII1i0I0(String text, int prefixLength, int suffixLength) {
        return text.substring(prefixLength, text.length() - suffixLength);
    }

    public static HashMap<String, String> i1QQ111(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Adds the name's characters to the list, then gives the store's aliases. */
    public static Enumeration<String> I8OIi(String name, ArrayList<Object> list, KeyStore keyStore)
            throws KeyStoreException {
        list.add(name.toCharArray());
        return keyStore.aliases();
    }

    /** Moves the pending items into a new list, which is added to the batches and returned. */
    public static ArrayList OiQ1O8〇(ArrayList pending, ArrayList batches) {
        ArrayList batch = new ArrayList(pending);
        batches.add(batch);
        pending.clear();
        return batch;
    }

    public static void OQ110Q〇8OI8(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    public static void QO0I8OIQ1I08(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    public static void ii0OiII〇iI1i(int value, String text, PrintStream out) {
        out.println(value + text);
    }

    /** Prints the exception's message and ends the process with the code. */
    public static void 〇I111Oi010Q(Exception e, PrintStream out, int code) {
        out.println(e.getMessage());
        System.exit(code);
    }

    public static boolean OQ0OIQ0〇Ii8() {
        return new Random().nextBoolean();
    }

    public static int 〇88QiQ1() {
        return new Random().nextInt();
    }

    /** A random int from 0 up to, not including, the bound. */
    public static int OO〇08i1IQ0〇(int bound) {
        return new Random().nextInt(bound);
    }

    public static int iIQiI800() {
        return Float.floatToIntBits(new Random().nextFloat());
    }
}
