/*
 * Reads the clock, reads it again and prints one of three fixed messages depending on whether the
 * later reading is earlier than, equal to or past the first.
 */
package com.chartboost.heliumsdk.impl;

public class ClockOrderCheck {
	public double valueB;
	public double valueE;
	public void checkClockOrder() {
		long v1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < v1) {
			System.out.println("wqbffitanmammgsefoqhwhmcbpfgujyflyjmwijjgamrmnyydowcemo");
		}
		else if (System.currentTimeMillis() == v1) {
			System.out.println("sedpzwzpudgtqvuwfzqbqayhlrvtpekecidpsaqozwprcnjwglizrjoar");
		}
		else {
			System.out.println("icyvrxjaarexiljwozjywgcwxtqqrjreiseznbwievyykqjjfuqbjnwkojq");
		}
	}
	public double valueC;
	public double valueD;
	public char charA;
	public int intValue;
	public char charB;
	public boolean flag;
	public byte flagByte;
	public byte flagByte2;
}
