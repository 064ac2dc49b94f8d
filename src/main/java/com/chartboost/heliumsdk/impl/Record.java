package com.chartboost.heliumsdk.impl;

/** A stored item a codec parses and formats. */
public interface Record {
}
