// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): a bidding item of the settings.
package com.chartboost.heliumsdk.impl;

public class u3007iu3007u30078 {
    public final String name;
    public final int type;
    public final double price;
    public final long intervalMillis;

    public u3007iu3007u30078(String name, int type, double price, long intervalMillis) {
        this.name = name;
        this.type = type;
        this.price = price;
        this.intervalMillis = intervalMillis;
    }
}
