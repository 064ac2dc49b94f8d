/*
 * Standalone helpers with no shared state: a maximum scan, a class lookup, a clock comparison, a
 * bounded random draw and a counting loop.
 */
package com.chartboost.heliumsdk.impl;

public class O10u300788ii0I0 {

	/**
	 * Reads xs[0] first, so an empty array throws ArrayIndexOutOfBoundsException.
	 */
	public void 〇1Q1O(int[] xs) {
		int best = xs[0];
		for (int i = 1; i < xs.length; i++) {
			if (xs[i] > best) {
				best = xs[i];
			}
		}
	}


	public void I1II801I1Q〇(String name) {
		try {
			// Checked failures such as ClassNotFoundException are rethrown wrapped in a
			// RuntimeException.
			Class.forName(name);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


	public void OiIi0OO〇() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("");
		} else {
			System.out.println("");
		}
	}


	public boolean I1II801I1Q〇;
	public char 〇OO1Q;
	public boolean O8OiIi811;

	public int O8OiIi811() {
		int rand = SdkUtilityHelpers.randomIntBelow(560);
		return rand;
	}

	public void 〇OO1Q() {
		int i = 0;
		while (i < 10) {
			i++;
		}
	}

}
