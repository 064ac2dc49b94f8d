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
public final class Utils {
    private Utils() {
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

    public static String wrapChar(String prefix, char c, String suffix) {
        return prefix + c + suffix;
    }

    /** Appends the hidden string, then the value. */
    public static String appendDecoded(byte[] bytes, int key, StringBuilder builder, int value) {
        return builder.append(StringDecoder.decode(bytes, key)).append(value).toString();
    }

    public static String appendDecodedNumber(byte[] bytes, int key, StringBuilder builder, int value) {
        return appendDecoded(bytes, key, builder, value);
    }

    /** Appends the hidden string and gives the whole text. */
    public static String toStringWithSuffix(byte[] bytes, int key, StringBuilder builder) {
        return builder.append(StringDecoder.decode(bytes, key)).toString();
    }

    public static String toStringWithTrailer(byte[] bytes, int key, StringBuilder builder) {
        return toStringWithSuffix(bytes, key, builder);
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

    public static String stripEnds(String text, int prefixLength, int suffixLength) {
        return text.substring(prefixLength, text.length() - suffixLength);
    }

    public static String trimEnds(String text, int prefixLength, int suffixLength) {
        return stripEnds(text, prefixLength, suffixLength);
    }

    public static HashMap<String, String> mapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static HashMap<String, String> createMap(String key, String value) {
        return mapOf(key, value);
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

    public static void appendAndPrint(StringBuilder builder, int value, PrintStream out) {
        out.println(builder.append(value).toString());
    }

    public static void printStringAndInt(String text, int value, PrintStream out) {
        out.println(text + value);
    }

    /** Prints the exception's message and ends the process with the code. */
    public static void printAndExit(Exception e, PrintStream out, int code) {
        out.println(e.getMessage());
        System.exit(code);
    }

    public static void printThrowable(Exception e, PrintStream out, int code) {
        printAndExit(e, out, code);
    }

    public static boolean randomBoolean() {
        return new Random().nextBoolean();
    }

    public static boolean isVerbose() {
        return randomBoolean();
    }

    public static int randomInt() {
        return new Random().nextInt();
    }

    public static int availableCount() {
        return randomInt();
    }

    public static int currentCount() {
        return randomInt();
    }

    public static int randomFloatBits() {
        return Float.floatToIntBits(new Random().nextFloat());
    }
}
