package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Accessibility delegate that hands node info on as {@link iO1OiQ1IIu3007u3007I}. */
public class u30070IiIu3007u3007OQ extends AccessibilityDelegateCompat {

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeAccessibilityNodeInfo(host, new iO1OiQ1IIu3007u3007I(info.unwrap()));
    }

    public void onInitializeAccessibilityNodeInfo(View host, iO1OiQ1IIu3007u3007I info) {
        super.onInitializeAccessibilityNodeInfo(host, AccessibilityNodeInfoCompat.wrap(info.O8OiIi811));
    }
}
