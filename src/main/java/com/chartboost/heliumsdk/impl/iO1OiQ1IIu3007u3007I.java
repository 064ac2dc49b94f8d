package com.chartboost.heliumsdk.impl;

import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility node info handed to a {@link u30070IiIu3007u3007OQ}; O8OiIi811 is the platform node. */
public class iO1OiQ1IIu3007u3007I {
    public final AccessibilityNodeInfo O8OiIi811;

    public iO1OiQ1IIu3007u3007I(AccessibilityNodeInfo info) {
        this.O8OiIi811 = info;
    }
}
