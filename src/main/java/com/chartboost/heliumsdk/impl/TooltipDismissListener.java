/*
 * Runs when a tooltip popup closes. It forgets the tooltip in the controller by id, releases its
 * div from the root view, and then tells the configured listener, if any, about the dismissal.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.PopupWindow;

public final class TooltipDismissListener implements PopupWindow.OnDismissListener {
	public final TooltipController controller;
	public final View anchor;
	public final TooltipModel divTooltip;
	public final DivRootView div2View;

	public TooltipDismissListener(final TooltipController controller, final TooltipModel divTooltip, final DivRootView div2View, final View anchor) {
		this.controller = controller;
		this.divTooltip = divTooltip;
		this.div2View = div2View;
		this.anchor = anchor;
	}

	@Override
	public final void onDismiss() {
		final TooltipController controller = this.controller;
		final TooltipModel divTooltip = this.divTooltip;
		final DivRootView div2View = this.div2View;
		final View anchor = this.anchor;
		// Each captured value is checked for null first, so a missing reference fails here before
		// any state changes.
		ObjectChecks.checkNotNullParameter(controller, "this$0");
		ObjectChecks.checkNotNullParameter(divTooltip, "$divTooltip");
		ObjectChecks.checkNotNullParameter(div2View, "$div2View");
		ObjectChecks.checkNotNullParameter(anchor, "$anchor");
		// The tooltip is removed from shownTooltips before the view is released, so the controller
		// no longer counts it as shown while cleanup runs.
		controller.shownTooltips.remove(divTooltip.id);
		controller.releaseTooltip(div2View, divTooltip.div);
		final TooltipConfig.TooltipListener listener = controller.config.getTooltipListener();
		if (listener != null) {
			listener.onTooltipDismissed(anchor, divTooltip);
		}
	}
}
