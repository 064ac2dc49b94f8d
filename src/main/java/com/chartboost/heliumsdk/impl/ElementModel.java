package com.chartboost.heliumsdk.impl;

/** An element (class, member, parameter) of the Java model seen by the type model. */
public interface ElementModel {
}
