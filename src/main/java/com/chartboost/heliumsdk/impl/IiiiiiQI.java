package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * The helpers of {@link SdkUtilityHelpers} under the names some callers use.
 */
public final class IiiiiiQI extends SdkUtilityHelpers {
    private IiiiiiQI() {
    }

    public static String I81008I8i18(String first, String second) {
        return concatTwo(first, second);
    }

    public static String Ii10〇(String text, char c) {
        return concatStringChar(text, c);
    }

    public static String i111iiIIIQ〇(String prefix, char c, String suffix) {
        return concatStringCharString(prefix, c, suffix);
    }

    public static String QI〇i81O1Q〇(Class<?> type, String suffix) {
        return concatClassString(type, suffix);
    }

    public static String I〇1IO1〇〇(Class<?> type, StringBuilder builder, String suffix) {
        return appendClassNameAndSuffix(type, builder, suffix);
    }

    public static String 〇88II(Class<?> type, StringBuilder builder) {
        return appendClassNameReturn(type, builder);
    }

    public static StringBuilder Q8O〇O80(String text) {
        return newBuilderOf(text);
    }

    public static StringBuilder Q1I8i1iO(String a, String b, String c) {
        return newBuilderThreeStrings(a, b, c);
    }

    public static StringBuilder O〇0OQ1(String a, String b, String c, String d) {
        return newBuilderFourStrings(a, b, c, d);
    }

    /** Appends the hidden string, then the value, and gives the whole text. */
    public static String IOI11〇O8Q〇QQ(byte[] bytes, int key, StringBuilder builder, String value) {
        return appendDecodedAndString(bytes, key, builder, value);
    }

    public static String ii〇I〇O08〇8(byte[] bytes, int key, StringBuilder builder, String value) {
        return appendDecodedAndString(bytes, key, builder, value);
    }

    public static void 〇1iOOO(byte[] bytes, int key, StringBuilder builder, String value) {
        appendDecodedAndString(bytes, key, builder, value);
    }

    public static void Q1IQ8〇(byte[] bytes, int key, StringBuilder builder, String value) {
        appendDecodedAndString(bytes, key, builder, value);
    }

    public static void O0iQQiQiO1Q(byte[] bytes, int key, StringBuilder builder, int value) {
        appendDecoded(bytes, key, builder, value);
    }

    public static char O8OiIi811(String text, int index) {
        return charFromEnd(text, index);
    }

    public static String O0iII1i0I0(String text, int prefixLength, int suffixLength) {
        return trimEnds(text, prefixLength, suffixLength);
    }

    public static HashMap<String, String> i1QQ111(String key, String value) {
        return createSingleEntryMap(key, value);
    }

    public static Enumeration<String> I8OIi(String name, ArrayList<Object> list, KeyStore keyStore)
            throws KeyStoreException {
        return getKeyStoreAliases(name, list, keyStore);
    }

    public static ArrayList OiQ1O8〇(ArrayList pending, ArrayList batches) {
        return mergeLists(pending, batches);
    }

    public static void OQ110Q〇8OI8(StringBuilder builder, int value, PrintStream out) {
        printlnBuilderWithInt(builder, value, out);
    }

    public static void QO0I8OIQ1I08(String text, int value, PrintStream out) {
        printlnConcatInt(text, value, out);
    }

    public static void ii0OiII〇iI1i(int value, String text, PrintStream out) {
        printlnIntString(value, text, out);
    }

    public static void 〇I111Oi010Q(Exception e, PrintStream out, int code) {
        printAndExit(e, out, code);
    }

    public static boolean OQ0OIQ0〇Ii8() {
        return randomBoolean();
    }

    public static int 〇88QiQ1() {
        return randomInt();
    }

    /** A random int from 0 up to, not including, the bound. */
    public static int OO〇08i1IQ0〇(int bound) {
        return randomIntBelow(bound);
    }

    public static int iIQiI800() {
        return randomFloatBits();
    }
}
