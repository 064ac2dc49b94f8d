package com.chartboost.heliumsdk.impl;

import java.io.PrintStream;

/**
 * Static helpers for building messages and ending the process on an error.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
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

    /** Prints the exception's message and ends the process with the code. */
    public static void printAndExit(Exception e, PrintStream out, int code) {
        out.println(e.getMessage());
        System.exit(code);
    }
}
