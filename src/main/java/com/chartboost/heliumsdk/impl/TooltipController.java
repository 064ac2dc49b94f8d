package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** Keeps the tooltips shown over a layout, by tooltip id, and releases their content when dismissed. */
public class TooltipController {
    public final TooltipConfig config;
    public final Map<String, TooltipModel> shownTooltips = new HashMap<>();

    public TooltipController(TooltipConfig config) {
        this.config = config;
    }

    /** Detaches a dismissed tooltip's content view so it can be shown again. */
    public void releaseTooltip(DivRootView root, View content) {
        if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }
}
