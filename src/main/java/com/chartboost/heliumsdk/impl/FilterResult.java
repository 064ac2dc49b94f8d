package com.chartboost.heliumsdk.impl;

/** The context one frame's filters share. */
public class FilterResult extends ResultContext {
}
