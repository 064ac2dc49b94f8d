/*
 * Holder of public primitive fields plus small helpers, one wrapping a checked Exception in a
 * RuntimeException and one delegating to SdkUtilityHelpers.randomIntBelow(205).
 */
package com.chartboost.heliumsdk.impl;

public class ValueHolder2 {

    public double doubleValue;
    public int intValue;
    public double doubleValueAlt;
    public char charValue;
    public boolean flag;

	public void findMax(int[] items) {
        // An empty array throws ArrayIndexOutOfBoundsException at items[0] before the scan starts.
        int max = items[0], i;
		for (i = 1; i < items.length; ++i) {
                if (items[i] > max) {
                max = items[i];
                }
                }
    }


    public void throwWrapped() {
        try {
            throw new Exception("");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public int getDefaultValue() {
        return SdkUtilityHelpers.randomIntBelow(205);
    }

    public void findLargest(int[] items) {
        // Same scan as findMax; an empty array also fails at items[0].
        int max = items[0], i;
        for (i = 1; i < items.length; ++i) {
                if (items[i] > max) {
                max = items[i];
                }
                }
    }

}
