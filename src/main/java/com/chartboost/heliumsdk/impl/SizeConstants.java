/*
 * Holder of four public fields. getMaxSize returns the fixed value 11600 whatever the fields hold.
 */
package com.chartboost.heliumsdk.impl;

public class SizeConstants {
    public int baseValue;
    public byte flag;
    public char separator;
    public int limit;

    public SizeConstants() {}

    public int getMaxSize() {
        return 11600;
    }
}
