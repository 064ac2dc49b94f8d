package com.chartboost.heliumsdk.impl;

import android.graphics.Path;

/** Content that draws as a path. */
public interface Content extends Content2 {
    Path getPath();
}
