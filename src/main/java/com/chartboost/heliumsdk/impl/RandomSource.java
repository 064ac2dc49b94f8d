package com.chartboost.heliumsdk.impl;

import java.util.Random;

/** Random numbers; {@link #DEFAULT} is shared by the app. */
public class RandomSource extends Random {
    public static final RandomSource DEFAULT = new RandomSource();
}
