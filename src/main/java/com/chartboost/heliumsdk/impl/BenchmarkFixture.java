/*
 * Groups small standalone methods: now returns the current time, findMax scans an array for its
 * largest value, idle and spin loop ten times doing nothing, and getVersionCode returns a
 * constant.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Date;

public class BenchmarkFixture {
	public Date now() {
		return new Date();
	}
	public void findMax(int[] numbers) {
		// numbers needs at least one element; an empty array throws ArrayIndexOutOfBoundsException
		// here.
		int max = numbers[0];
		for (int i = 1; i < numbers.length; ++i) {
			if (numbers[i] > max) {
				max = numbers[i];
			}
		}
	}
	public void idle() {
		for (int i = 0; i < 10; i++) {
		}
	}
	public int getVersionCode() {
		return 7801;
	}
	public void spin() {
		for (int i = 0; i < 10; i++) {
		}
	}
	public boolean enabled;
	public byte flagA;
	public byte flagB;
	public int countA;
	public int countB;
}
