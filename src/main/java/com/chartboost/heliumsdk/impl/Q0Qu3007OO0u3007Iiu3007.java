package com.chartboost.heliumsdk.impl;

/**
 * Holds the ad that a load delivered.
 */
public class Q0Qu3007OO0u3007Iiu3007 {
    public Object O8OiIi811;
}
