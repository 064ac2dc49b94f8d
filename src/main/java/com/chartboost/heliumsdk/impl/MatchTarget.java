package com.chartboost.heliumsdk.impl;

/**
 * What an element of a pair is matched against.
 */
public final class MatchTarget {
}
