/*
 * Reads the wall clock twice to compare readings and prints an empty line on each branch, and also
 * hands out fresh Date objects and a random interval. The methods do not read or write any of the
 * fields.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class ClockProbe2 {

    public int tickCount, offset, index, limit, step;
    public byte flagByte;
    public byte flagMode;
    public byte levelByte;
    public double ratio;

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        // The second read happens after now was taken, so less-than only holds if the clock went
        // backwards between the two calls.
        if (System.currentTimeMillis() < now) {
            System.out.println("");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("");
        } else {
            System.out.println("");
        }
    }

    public Date newDate() {
        return new Date();
    }

    public Date newTimestamp() {
        return new Date();
    }

    public int resolveInterval() {
        return SdkUtilityHelpers.randomIntBelow(787);
    }
}
