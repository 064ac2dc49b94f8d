package com.chartboost.heliumsdk.impl;

/**
 * A generated message's parse failure; I〇81〇〇8 is what was read before it.
 */
public class Ii18QI1I0 extends InvalidProtocolBufferException {
    public u3007u3007iIQ8u3007Q1u30070I I〇81〇〇8;

    public Ii18QI1I0(String message) {
        super(message);
    }
}
