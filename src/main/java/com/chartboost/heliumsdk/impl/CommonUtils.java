package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;

/**
 * Small static helpers for building messages, printing, random values and list moves.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatChar(String text, char c) {
        return text + c;
    }

    public static String concatStringChar(String text, char c) {
        return text + c;
    }

    public static String concatStringCharString(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static String surroundChar(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    public static String classWithSuffix(Class<?> type, String suffix) {
        return type + suffix;
    }

    public static String appendClassWithSuffix(Class<?> type, StringBuilder builder, String suffix) {
        return builder.append(type.getName()).append(suffix).toString();
    }

    public static String appendClassToBuilder(Class<?> type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean value, char c) {
        return builder.append(value).append(c).toString();
    }

    public static String appendLongCharBuild(StringBuilder builder, long value, char c) {
        return builder.append(value).append(c).toString();
    }

    /** Appends the hidden string, then the value. */
    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, String value) {
        return builder.append(StringDecoder.decode(bytes, key)).append(value).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilderThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFourStrings(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d);
    }

    /** The character at index counted back from the end, starting at 1. */
    public static char charFromEnd(String text, int index) {
        return text.charAt(text.length() - index);
    }

    public static String trimPrefixAndSuffix(String text, int prefixLength, int suffixLength) {
        return text.substring(prefixLength, text.length() - suffixLength);
    }

    public static HashMap<String, String> createSingleEntryMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Adds the name's characters to the list, then gives the store's aliases. */
    public static Enumeration<String> getKeyStoreAliases(String name, ArrayList<Object> list, KeyStore keyStore)
            throws KeyStoreException {
        list.add(name.toCharArray());
        return keyStore.aliases();
    }

    /** Moves the pending items into a new list, which is added to the batches and returned. */
    public static ArrayList mergeLists(ArrayList pending, ArrayList batches) {
        ArrayList batch = new ArrayList(pending);
        batches.add(batch);
        pending.clear();
        return batch;
    }

    /** Like mergeLists, but the batch is emptied and taken off the batches again at once. */
    public static ArrayList nestListCopy(ArrayList source, ArrayList outer) {
        ArrayList inner = mergeLists(source, outer);
        inner.clear();
        outer.remove(inner);
        return inner;
    }

    public static void printInt(int value, String text, PrintStream out) {
        out.println(value + text);
    }

    public static void printStringWithInt(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    public static void printlnConcatInt(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    public static void printBuilderWithInt(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    public static void printlnBuilderWithInt(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    /** Prints the exception's message and ends the process with the code. */
    public static void printAndExit(Exception e, PrintStream out, int code) {
        out.println(e.getMessage());
        System.exit(code);
    }

    public static boolean randomBoolean() {
        return new Random().nextBoolean();
    }

    public static int randomInt() {
        return new Random().nextInt();
    }

    public static int randomFloatBits() {
        return Float.floatToIntBits(new Random().nextFloat());
    }
}
