/*
 * Holds a checksum byte and a flag, plus small helpers. joinStrings hands both strings to
 * SdkUtilityHelpers, getCode returns the fixed value 8816, and two ten-step loops have empty
 * bodies.
 */
package com.chartboost.heliumsdk.impl;

public class ConfigHolder2 {
    public byte checksum;
    public boolean flag;

    public static void main(String[] args) {
        // The builder holds only an empty string, so this prints a blank line.
        System.out.println(new StringBuilder().append("").toString());
    }

    public String joinStrings(String a, String b) {
        return SdkUtilityHelpers.joinStrings(a, b);
    }

    public int getCode() {
        return 8816;
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
