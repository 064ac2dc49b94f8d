/*
 * Empty marker interface; it declares no members and only tags implementing types.
 */
package com.chartboost.heliumsdk.impl;

public interface OverridabilityMarker {}
