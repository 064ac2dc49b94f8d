/*
 * Typed key whose only state is a non-null name, which is also its string form.
 */
package com.chartboost.heliumsdk.impl;

public final class NamedKey<T> {
	public final String name;

	public NamedKey(final String name) {
		ObjectChecks.checkNotNullParameter(name, "name");
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
