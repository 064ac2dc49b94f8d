/*
 * Plain data holder pairing a public float with a public int.
 */
package com.chartboost.heliumsdk.impl;

public class iI8Qu3007QII {
    public float O8OiIi811;
    public int 〇OO1Q;
}
