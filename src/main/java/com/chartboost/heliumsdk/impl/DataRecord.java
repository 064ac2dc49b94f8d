/*
 * Plain mutable record of public primitive fields, with a limit looked up through
 * SdkUtilityHelpers.resolveInt and a timestamp taken fresh on every call.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class DataRecord {
    public byte rawByte;
    public int sequence;
    public double score;
    public int count;
    public boolean enabled;
    public char separator;
    public double weight;
    public int tagIndex;
    public double ratio;
    public byte shortCode;

    public int computeLimit()
    {
        return SdkUtilityHelpers.resolveInt(698);
    }

    public Date timestamp() {
        return new Date();
    }
}
