/*
 * Small independent helpers that read the current time as a Date, turn a checked exception into an
 * unchecked one, scan an array, compare successive clock readings and return fixed or delegated
 * integers.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class TimeChecks {
    public char delimiter;
    public boolean debug;
    public char firstChar;
    public boolean strict;
    public boolean verbose;
    public boolean enabled;
    public double ratio;

    public Date currentDate() {
        Date d = new Date();
        return d;
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked Exception created just
     * above.
     */
    public void throwWrapped() {
        try {
            throw new Exception("");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int code() {
        return SdkUtilityHelpers.randomIntBelow(205);
    }

    public void findMax(int[] arr) {
        // An empty array throws ArrayIndexOutOfBoundsException here, before the loop runs.
        int m = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > m) m = arr[i];
        }
    }

    public Date now() {
        Date d = new Date();
        return d;
    }

    public void compareClock() {
        long t = System.currentTimeMillis();
        // Each branch prints a line, and which one runs depends on whether a later clock read is
        // earlier than t, equal to it or later.
        if (System.currentTimeMillis() < t) {
            System.out.println("");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("");
        } else {
            System.out.println("");
        }
    }

    public void spinLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public int magicNumber() {
        return 7291;
    }
}
