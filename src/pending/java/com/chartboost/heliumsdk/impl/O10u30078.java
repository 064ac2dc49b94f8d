/*
 * Wraps an int value and resolves a type for it from a module; when no type is found, it falls
 * back to the result built from NOT_FOUND_UNSIGNED_TYPE and "UInt".
 */
package com.chartboost.heliumsdk.impl;

public final class O10u30078 extends u3007OIi0Q0i1O<Integer> {
	
	public O10u30078(final int value) {
		super((int)value);
	}
	
	@Override
	public QiIu300708 O8OiIi811(final iOu3007IIi8u3007 module) {
		IntrinsicsFacade.checkParameterIsNotNull(module, "module");
		final O8u3007O1 found = QIOiOu30070IQ.O8OiIi811(module, ((OO0Ii81QIu3007.O8OiIi811) null).Ii0811OQI0I);
		Ou3007O08u3007 type;
		if (found != null) {
			type = found.〇I111Oi010Q();
		} else {
			type = null;
		}
		// A null from either a missing lookup result or a null type takes the "UInt" fallback.
		return type == null ? i0OOu3007QO.I1II801I1Q〇(OO1O1I100.NOT_FOUND_UNSIGNED_TYPE, "UInt") : type;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// The stored value is read back as a Number, so its text is the plain decimal int.
		sb.append(((Number)this.O8OiIi811_5).intValue());
		sb.append("");
		return sb.toString();
	}
}
