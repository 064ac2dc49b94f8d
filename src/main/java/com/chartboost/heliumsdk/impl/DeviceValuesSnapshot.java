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

    public String Q18i0() {
        return first;
    }

    public String Ii101() {
        return second;
    }

    public String 〇8i〇8OI〇ii8i() {
        return third;
    }

    public String getOaid() {
        return oaid;
    }

    public String Q〇8〇1110i〇1() {
        return fifth;
    }
}
