package com.chartboost.heliumsdk.impl;

public class ClockChecker {

    public byte flagByte;
    public double weight;
    public int versionNumber;
    public boolean enabled;
    public byte mode;
    public byte level;
    public double ratio;
    public char symbol;
    public byte priority;

    /**
     * Compares later readings of {@link System#currentTimeMillis()} with a first one and prints an
     * empty line to {@link System#out} in every case.
     */
    public void checkClockMonotonic() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("");
        } else {
            System.out.println("");
        }
    }

    public String combine(String a, String b) {
        return SdkUtilityHelpers.concatTwo(a, b);
    }

    /**
     * @return 4995
     */
    public int getVersionCode() {
        return 4995;
    }
}
