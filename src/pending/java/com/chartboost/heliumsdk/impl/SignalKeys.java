package com.chartboost.heliumsdk.impl;

public class SignalKeys {
    /**
     * Built once at class initialization from five fixed short keys, in this order.
     */
    public static final u3007QIu3007i8I.O8OiIi811 DEFAULT_KEYS = u3007QIu3007i8I.O8OiIi811.O8OiIi811("nm", "p", "s", "hd", "d");
}
