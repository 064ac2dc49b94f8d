package com.chartboost.heliumsdk.impl;

/** Shared by the decode callbacks that report on one outcome. */
public class ResultContext {
}
