/*
 * ViewFactory that checks its host is non-null and then builds a new ContentView on the host's
 * activity each time createView is called.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

public final class TooltipViewFactory implements ViewFactory {
	public final ViewHost owner;

	public TooltipViewFactory(final ViewHost owner) {
		this.owner = owner;
	}

	@Override
	public final View createView() {
		final ViewHost host = this.owner;
		ObjectChecks.checkNotNullParameter(host, "this$0");
		return new ContentView(host.getActivity(), null, 0, 6);
	}
}
