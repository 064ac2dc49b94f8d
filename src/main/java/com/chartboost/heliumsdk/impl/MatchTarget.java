package com.chartboost.heliumsdk.impl;

/**
 * A value that a pair check compares against.
 */
public interface MatchTarget {
}
