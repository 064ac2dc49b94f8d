package com.chartboost.heliumsdk.impl;

/**
 * The device values a signed request carries; a value not known is empty, and empty pairs are
 * left out of the request.
 */
public final class DeviceValuesSnapshot {
    public String first = "";
    public String second = "";
    public String third = "";
    public String oaid = "";
    public String fifth = "";

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getOaid() {
        return oaid;
    }

    public String getFifth() {
        return fifth;
    }
}
