package com.chartboost.heliumsdk.impl;

import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility node info handed to a {@link NodeInfoAccessibilityDelegate}; O8OiIi811 is the platform node. */
public class AccessibilityNodeInfoWrapper {
    public final AccessibilityNodeInfo O8OiIi811;

    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        this.O8OiIi811 = info;
    }
}
