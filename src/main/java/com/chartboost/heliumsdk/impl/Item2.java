package com.chartboost.heliumsdk.impl;

/** A type as a descriptor's return or declared type. */
public interface Item2 {
}
