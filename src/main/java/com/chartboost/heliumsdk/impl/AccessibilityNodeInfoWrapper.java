package com.chartboost.heliumsdk.impl;

import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility node info handed to a {@link NodeInfoAccessibilityDelegate}; info is the platform node. */
public class AccessibilityNodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
