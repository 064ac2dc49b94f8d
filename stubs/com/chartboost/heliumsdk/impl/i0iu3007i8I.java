// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): a bidding config, read from JSON: its price and its interval in minutes.
package com.chartboost.heliumsdk.impl;

public class i0iu3007i8I {
    private double price;
    private int interval;

    public double O8OiIi811() {
        return price;
    }

    public int 〇OO1Q() {
        return interval;
    }
}
