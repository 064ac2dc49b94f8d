package com.chartboost.heliumsdk.impl;

/** A part of the background work machinery. */
public interface Worker {
}
