/*
 * Runs four independent checks and conversions on built-in inputs: a date-time style pattern, the
 * first line of a file named temp, an array type name and random float bits. They share no state,
 * so they can be called in any order. Problems surface either as an IllegalArgumentException or as
 * text printed to System.out. The constructor only fills the three final string fields.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;

public final class O108Ii1001O {
	public static float 〇1Q1O;
	public byte OiIi0OO〇;

	public O108Ii1001O() {
		O8OiIi811 = "";
		〇OO1Q = "";
		I1II801I1Q〇 = u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 214);
	}

	// Walks the fixed pattern "abcdefg" and throws on letters, counts or characters it does not accept.
	private final void 〇OO1Q() {
		HashMap map = new HashMap();
		int length = "abcdefg".length();
		for (int i = 0; i < length; i++) {
			char cur = "abcdefg".charAt(i);
			if ((cur >= 'A' && cur <= 'Z') || (cur >= 'a' && cur <= 'z')) {
				int pos;
				for (pos = i + 1; pos < length && "abcdefg".charAt(pos) == cur; pos++) {
				}
				int count = pos - i;
				// A run of 'p' must be followed directly by another letter run; that letter and
				// its run length then replace the 'p' for the checks below, and anything else
				// leaves count at 0 and throws.
				if (cur == 'p') {
					int padCount;
					if (pos < length) {
						cur = "abcdefg".charAt(pos);
						if ((cur >= 'A' && cur <= 'Z') || (cur >= 'a' && cur <= 'z')) {
							int padEnd;
							for (padEnd = pos + 1; padEnd < length && "abcdefg".charAt(padEnd) == cur; padEnd++) {
							}
							padCount = padEnd - pos;
							pos = padEnd;
						} else {
							padCount = count;
							count = 0;
						}
					} else {
						padCount = count;
						count = 0;
					}
					if (count == 0) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
					}
					count = padCount;
				}
				TemporalField field = (TemporalField) map.get(cur);
				// Only x (up to 5), W (1), w (up to 2) and Y (any count) pass; any other letter
				// throws, so for "abcdefg" the first run 'a' fails at once.
				if (cur == 'x') {
					if (count > 5) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
					} else if (count != 1) {
						int i2 = count % 2;
					}
				} else if (cur == 'W') {
					if (count > 1) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
					}
				} else if (cur == 'w') {
					if (count > 2) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
					}
				} else if (cur != 'Y') {
					throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", cur));
				}
				// Set to the run's last index so that the loop's i++ lands on the character after
				// the run.
				i = pos - 1;
			} else {
				if (cur == '\'') {
					i++;
					int end;
					// A doubled quote inside a literal is an escaped quote and is stepped over; a
					// single quote closes it, and i is later left on that quote.
					for (end = i; end < length; end++) {
						if ("abcdefg".charAt(end) == '\'') {
							int next = end + 1;
							if (next >= length || "abcdefg".charAt(next) != '\'') {
								break;
							}
							end = next;
						}
					}
					if (end >= length) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
					}
					"abcdefg".substring(i, end);
					i = end;
					continue;
				}
				if (cur == '{' || cur == '}' || cur == '#') {
					throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", cur, "'"));
				}
			}
		}
	}

	// Reads the first line of "temp" and checks it as a provider-class entry, printing the last error found.
	public final void I1II801I1Q〇() {
		String lookAheadLiteral;
		String errMessage = null;
		BufferedReader bufferedReader = null;
		try {
			bufferedReader = new BufferedReader(new FileReader("temp"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (bufferedReader == null) {
			return;
		}
		ArrayList<String> arrayList = new ArrayList<>();
		int c;
		String ln;
		try {
			ln = bufferedReader.readLine();
		} catch (IOException e) {
			e.printStackTrace();
			ln = null;
		}
		try {
			bufferedReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// null means an empty file or a failed read, so nothing is checked.
		if (ln == null) {
			return;
		}
		// Text from the first '#' onward is a comment and is dropped before trimming.
		int pos = ln.indexOf(35);
		if (pos >= 0) {
			lookAheadLiteral = ln.substring(0, pos);
		} else {
			lookAheadLiteral = ln;
		}
		String ln2 = lookAheadLiteral.trim();
		int n2 = ln2.length();
		if (n2 != 0) {
			if (ln2.indexOf(' ') >= 0 || ln2.indexOf(9) >= 0) {
				errMessage = "Illegal configuration-file syntax";
			}
			int cp = ln2.codePointAt(0);
			if (!Character.isJavaIdentifierStart(cp)) {
				errMessage = "Illegal provider-class name: ";
			}
			// Steps by code point so that a surrogate pair counts as one character; dots are
			// allowed between identifier parts.
			for (int i2 = Character.charCount(cp); i2 < n2; i2 += Character.charCount(c)) {
				c = ln2.codePointAt(i2);
				if (!Character.isJavaIdentifierPart(c) && c != '.') {
					errMessage = "Illegal provider-class name: ";
				}
			}
			arrayList.add(ln2);
			// Each later check overwrites errMessage, so the last failure found is printed; a
			// valid name leaves it null, which println prints as "null". For example, "a.B # note"
			// trims to "a.B" and passes.
			System.out.println(errMessage);
		}
	}

	// Strips array and descriptor markers from a type name, maps it and takes its simple name.
	public final void O8OiIi811() {
		String typeName = "[com.android.haha";
		HashMap createSingleEntryMap = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
		StringBuilder sb = new StringBuilder();
		// Each leading '[' is turned into a "[]" pair; here one is stripped, leaving
		// "com.android.haha".
		while (typeName.charAt(0) == '[') {
			typeName = typeName.substring(1);
			sb.append("[]");
		}
		if (typeName.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(typeName, 1) == ';') {
			typeName = SdkUtilityHelpers.trimEnds(typeName, 1, 1);
		}
		if (createSingleEntryMap.containsKey(typeName)) {
			typeName = (String) createSingleEntryMap.get(typeName);
		}
		int lastDot = typeName.lastIndexOf('.');
		// '$' is searched for only after the last dot, and the simple name here is "haha"; with no
		// dot, lastDot is -1 and the whole name is used.
		int pos2 = typeName.indexOf('$', lastDot != -1 ? lastDot + 1 : 0);
		String blockDepth = typeName.substring(lastDot + 1);
		if (pos2 != -1) {
			blockDepth.replace('$', '.');
		}
	}

	// Converts float bits to half-precision bits and prints the result for the range the value falls in.
	public final void OiIi0OO〇() {
		int bits = SdkUtilityHelpers.randomFloatBits();
		// Moves the float sign bit (bit 31) to the half sign bit (bit 15, 0x8000).
		int sign = (bits >>> 16) & 32768;
		// Adding 4096 (0x1000), half of the lowest kept mantissa bit, rounds to nearest with ties
		// up before 13 mantissa bits are dropped.
		int value = (bits & Integer.MAX_VALUE) + 4096;
		// 1199570944 is 0x47800000, the bits of 65536.0f, so this branch covers magnitudes of
		// 65536 or more after rounding.
		if (value >= 1199570944) {
			if ((bits & Integer.MAX_VALUE) >= 1199570944) {
				if (value < 2139095040) {
					PrintStream printStream = System.out;
					StringBuilder newBuilderOf = SdkUtilityHelpers.newBuilderOf("");
					SdkUtilityHelpers.printlnBuilderWithInt(newBuilderOf, sign | 31744, printStream);
					return;
				}
				PrintStream printStream2 = System.out;
				StringBuilder newBuilderOf2 = SdkUtilityHelpers.newBuilderOf("");
				SdkUtilityHelpers.printlnBuilderWithInt(newBuilderOf2, sign | 31744 | ((bits & 8388607) >>> 13), printStream2);
				return;
			}
			// Here only rounding pushed the value over, so the result is 0x7BFF (31743), the
			// largest finite half.
			PrintStream printStream3 = System.out;
			StringBuilder newBuilderOf3 = SdkUtilityHelpers.newBuilderOf("");
			SdkUtilityHelpers.printlnBuilderWithInt(newBuilderOf3, sign | 31743, printStream3);
			return;
		}
		// 947912704 is 0x38800000, the bits of 2^-14, the smallest normal half; subtracting
		// 0x38000000 rebiases the exponent from 127 to 15, so 1.0f (0x3F800000) gives 0x3C00.
		if (value >= 947912704) {
			PrintStream printStream4 = System.out;
			StringBuilder newBuilderOf4 = SdkUtilityHelpers.newBuilderOf("");
			SdkUtilityHelpers.printlnBuilderWithInt(newBuilderOf4, sign | ((value - 939524096) >>> 13), printStream4);
			return;
		}
		// Below 0x33000000 (2^-25) the value rounds to a signed zero.
		if (value < 855638016) {
			SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
			return;
		}
		// For a subnormal half, the implicit bit 0x800000 is restored, a rounding bit is added and
		// the result is shifted by 126 minus the exponent; 2^-24 (exponent 103) gives 0xC00000 >>>
		// 23 = 1.
		int mask = (bits & Integer.MAX_VALUE) >>> 23;
		PrintStream printStream6 = System.out;
		StringBuilder newBuilderOf5 = SdkUtilityHelpers.newBuilderOf("");
		SdkUtilityHelpers.printlnBuilderWithInt(newBuilderOf5, sign | ((((bits & 8388607) | 8388608) + (8388608 >>> (mask - 102))) >>> (126 - mask)), printStream6);
	}

	@EncodedSerializedName({54, 89, 47, 86, 59, 80, 48, -9, 21})
	private final String O8OiIi811;

	@EncodedSerializedName({-17, -97, -8, -101, -41, -116, -14, 56, 97, 52})
	private final String I1II801I1Q〇;

	@EncodedSerializedName({-12, -111, -10, -117, -49, -104, -28, 36, 81, 79, 17, 82})
	private final String 〇OO1Q;

}
