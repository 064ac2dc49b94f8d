/*
 * Single-method contract mapping a lottieDrawable and a baseLayer to a Qi1Iu3007Q1.
 */
package com.chartboost.heliumsdk.impl;

public interface iII00Q0u3007 {
    Qi1Iu3007Q1 O8OiIi811(OOi88II80I lottieDrawable, Oi1O1OIiII baseLayer);}
