/*
 * Sets or clears a view's tooltip. On API 26 (O) and later it uses View.setTooltipText. Older
 * versions fall back to TooltipPopup: empty text hides the view's active popup and removes
 * long-click and hover handling, and non-empty text creates a new popup.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public class TooltipHelper {

    public static void setTooltip(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            TooltipPopup pending = TooltipPopup.pendingTooltip;
            if (pending != null && pending.anchorView == view) {
                // This runs before the empty-text check, so both setting and clearing drop a
                // pending popup still tied to this view.
                TooltipPopup.setPendingTooltip(null);
            }
            if (TextUtils.isEmpty(tooltipText)) {
                TooltipPopup active = TooltipPopup.activeTooltip;
                if (active != null && active.anchorView == view) {
                    active.hide();
                }
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                TooltipPopup tp = new TooltipPopup(view, tooltipText);
            }
        }
    }

}
