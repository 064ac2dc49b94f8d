package com.chartboost.heliumsdk.impl;

/** Sizes of a server-described view. */
public class Dimensions {
}
