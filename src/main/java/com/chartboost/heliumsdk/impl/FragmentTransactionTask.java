/*
 * A Runnable that captures a callback, a fragment and a cancel signal when it is built. When run,
 * it reports the transition as done for that fragment and signal, so it can be posted to run
 * later.
 */
package com.chartboost.heliumsdk.impl;

import androidx.fragment.app.Fragment;

public class FragmentTransactionTask implements Runnable {
	public final TransitionSupport.Callback callback;
	public final Fragment fragment;
	public final CancelSignal transition;

	public FragmentTransactionTask(final TransitionSupport.Callback callback, final Fragment fragment, final CancelSignal transition) {
		this.callback = callback;
		this.fragment = fragment;
		this.transition = transition;
	}

	@Override
	public void run() {
		this.callback.onTransitionDone(this.fragment, this.transition);
	}
}
