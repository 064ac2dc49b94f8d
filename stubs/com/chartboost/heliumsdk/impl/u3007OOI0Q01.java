// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): a blocked pattern of the timing config, read from JSON.
package com.chartboost.heliumsdk.impl;

public class u3007OOI0Q01 {
    public String pattern;

    @Override
    public String toString() {
        return String.valueOf(pattern);
    }
}
