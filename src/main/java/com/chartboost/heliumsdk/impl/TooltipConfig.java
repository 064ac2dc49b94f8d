package com.chartboost.heliumsdk.impl;

import android.view.View;

/** Tooltip settings: who is told when a tooltip is shown or dismissed. */
public class TooltipConfig {
    private final TooltipListener tooltipListener;

    public TooltipConfig(TooltipListener tooltipListener) {
        this.tooltipListener = tooltipListener;
    }

    public TooltipListener getTooltipListener() {
        return tooltipListener;
    }

    public interface TooltipListener {
        void onTooltipDismissed(View anchor, TooltipModel tooltip);
    }
}
