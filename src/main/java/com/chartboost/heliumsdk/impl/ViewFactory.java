package com.chartboost.heliumsdk.impl;

import android.view.View;

/** Creates a view on demand. */
public interface ViewFactory {
    View createView();
}
