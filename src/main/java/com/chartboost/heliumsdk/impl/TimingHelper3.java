/*
 * Holds plain public fields, a combine method that delegates to a two-string concat helper, and
 * printTiming, which compares later clock readings with a first one and prints an empty line in
 * each of its three cases.
 */
package com.chartboost.heliumsdk.impl;

public class TimingHelper3 {
    public String combine(String text, String other) {
        return SdkUtilityHelpers.concatTwo(text, other);
    }

    public double ratio;
    public double weight;
    public boolean active;


    public char symbol;

    public byte count;

    public boolean ready;
    public char separator;

    public byte marker;

    public void printTiming() {
        long timeInMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeInMillis) {
            System.out.println("");
        } else if (System.currentTimeMillis() == timeInMillis) {
            System.out.println("");
        } else {
            System.out.println("");
        }
    }
}
