package com.chartboost.heliumsdk.impl;

public final class I1O0i0 {
}
