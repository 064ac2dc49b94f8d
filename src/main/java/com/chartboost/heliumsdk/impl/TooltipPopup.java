package com.chartboost.heliumsdk.impl;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tooltip for platforms without View.setTooltipText: shown above its anchor on long click or hover,
 * hidden when the hover ends. One tooltip is shown at a time.
 */
public class TooltipPopup implements View.OnLongClickListener, View.OnHoverListener {
    public static TooltipPopup pendingTooltip;
    public static TooltipPopup activeTooltip;

    public final View anchorView;
    private final CharSequence tooltipText;
    private PopupWindow popup;

    public TooltipPopup(View anchorView, CharSequence tooltipText) {
        this.anchorView = anchorView;
        this.tooltipText = tooltipText;
        anchorView.setOnLongClickListener(this);
        anchorView.setOnHoverListener(this);
    }

    public static void setPendingTooltip(TooltipPopup tooltip) {
        pendingTooltip = tooltip;
    }

    public void show() {
        if (activeTooltip != null) {
            activeTooltip.hide();
        }
        TextView text = new TextView(anchorView.getContext());
        text.setText(tooltipText);
        popup = new PopupWindow(text, View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchorView, 0, -anchorView.getHeight() * 2, Gravity.START);
        activeTooltip = this;
    }

    public void hide() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        if (activeTooltip == this) {
            activeTooltip = null;
        }
    }

    @Override
    public boolean onLongClick(View view) {
        show();
        return true;
    }

    @Override
    public boolean onHover(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            show();
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            hide();
        }
        return false;
    }
}
