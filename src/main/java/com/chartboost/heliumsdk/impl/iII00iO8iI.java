/*
 * Holds two public bytes and a public double. Two methods join a pair of strings through
 * SdkUtilityHelpers.concatTwo, and two return randomIntBelow with bounds 147 and 387.
 */
package com.chartboost.heliumsdk.impl;

public class iII00iO8iI {
    public byte I1II801I1Q〇;
    public byte O8OiIi811;
    public double 〇OO1Q;

    public void I1II801I1Q〇() {
        try {
            // Every call ends by throwing a RuntimeException whose cause is this empty-message
            // Exception.
            throw new Exception("");
        } catch (Exception exceptionIden) {
            throw new RuntimeException(exceptionIden);
        }
    }

    public int O8OiIi811() {
        return SdkUtilityHelpers.randomIntBelow(147);
    }

    public String OiIi0OO〇(String first, String second) {
        return SdkUtilityHelpers.concatTwo(first, second);
    }

    public String Q18i0(String first, String second) {
        return SdkUtilityHelpers.concatTwo(first, second);
    }

    public int 〇1Q1O() {
        return SdkUtilityHelpers.randomIntBelow(387);
    }

    public void 〇OO1Q() {
        for (int i = 0; i < 10; ++i) {
        }
    }

}
