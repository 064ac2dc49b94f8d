/*
 * Standalone helpers with no shared state: clock comparisons, fresh Date factories, maximum scans
 * over an int array and a two-string concatenation.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class O110O {

	public void Q18i0() {
		// Later clock readings are compared with this first one; every branch prints an empty
		// line, so only the output path differs with timing.
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("");
		} else {
			System.out.println("");
		}
	}

	public Date QO〇0188I() {
		return new Date();
	}

	public Date 〇1Q1O() {
		return new Date();
	}

	public void O8OiIi811(int[] arr) {
		int current = arr[0];
		for (int i = 1; i < arr.length; i++) {
			if (arr[i] > current) {
				current = arr[i];
			}
		}
	}

	public void OiIi0OO〇(int[] arr) {
		int current = arr[0];
		for (int i = 1; i < arr.length; i++) {
			if (arr[i] > current) {
				current = arr[i];
			}
		}
	}

	public void 〇OO1Q() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("");
		} else {
			System.out.println("");
		}
	}

	public char O8OiIi811;

	/**
	 * prepend comes first in the joined result.
	 */
	public String I1II801I1Q〇(String prepend, String data) {
		return SdkUtilityHelpers.concatTwo(prepend, data);
	}


}
