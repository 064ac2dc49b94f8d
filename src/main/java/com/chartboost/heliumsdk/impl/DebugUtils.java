/*
 * Small debugging helpers: a fresh current-time Date, two methods that each print an empty line
 * and ignore their argument, a ten-pass empty loop, and public scratch fields.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class DebugUtils {

    public Date now() {
        return new Date();
    }

    public static void printEmptyLine(String[] args) {
        System.out.println("");
    }

    public static void printBlankLine(String[] args) {
        System.out.println("");
    }

    // Member variables
    public int counter;
    public byte sampleByte;
    public int total;
    public int index;
    public char sampleChar;

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // Busy wait
        }
    }

}
