package com.chartboost.heliumsdk.impl;

/** Base of the receiver-registration helpers. */
public class u3007u30071O001i1 {
}
