/*
 * Declares an empty marker interface with lint's unknown-nullness warning suppressed.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;

@SuppressLint("UnknownNullness")
public interface NullnessMarker {}
