package com.chartboost.heliumsdk.impl;

/**
 * One rule a dispatcher parses commands by.
 */
public interface ParseRule {
}
