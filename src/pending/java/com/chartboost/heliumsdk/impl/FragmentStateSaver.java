/*
 * Forwards markStateNotSaved to the host's fragment manager; host and its manager must be
 * non-null.
 */
package com.chartboost.heliumsdk.impl;

public class FragmentStateSaver {
	public final HostCallback<?> host;

	public FragmentStateSaver(final HostCallback<?> host) {
		this.host = host;
	}

	public void markStateNotSaved() {
		this.host.fragmentManager.noteStateNotSaved();
	}
}
