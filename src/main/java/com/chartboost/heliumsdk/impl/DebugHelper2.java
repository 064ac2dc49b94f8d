/*
 * Holds unrelated public fields and small helpers that print fixed strings, draw a bounded random
 * number, join two strings or run an empty loop.
 */
package com.chartboost.heliumsdk.impl;

public class DebugHelper2 {

    public byte level;
    public int bufferSize;
    public boolean verbose;
    public double ratio;
    public boolean active;
    public byte mode;
    public int retryCount;
    public boolean isEnabled;
    public int maxRetries;

    public static void printBanner(String[] args) {
        System.out.println("dlvzupyoptxdh");
    }

    public void logTimeCheck() {
        // The clock is read again for each comparison, so the branch depends on whether time moved
        // between reads. A clock set backwards takes the first branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("sptjlxjkfpszsssnwgyeslycrmidblmjxuybiwrvjscjgycjrdpacttbbuihtwxjtcbcnp");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("xsqlopjgrpdeuesgwoetxijydpjiwsyierhersbdfippjmksvpxdlvodiosmuqvzpkxttsyqxcsjczz");
        } else {
            System.out.println("gybjmuyeixevdk");
        }
    }

    public int getLimit() {
        int max = 415;
        return SdkUtilityHelpers.randomIntBelow(max);
    }

    public void findMax(int[] nums) {
        // nums must be non-null and hold at least one element, otherwise reading nums[0] throws.
        int max = nums[0];
        for (int i = 1; i < nums.length; i++) {
            if (nums[i] > max) {
                max = nums[i];
            }
        }
    }

    public String joinStrings(String a, String b) {
        return SdkUtilityHelpers.concatTwo(a, b);
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
