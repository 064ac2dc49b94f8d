/*
 * Implements activity and component memory callbacks that keep no state, plus a static check that
 * scans a fixed date-time pattern one symbol at a time. Runs of one letter are counted and checked
 * against a per-letter limit. Quoted literals are skipped over, and reserved characters are
 * rejected. onLowMemory just routes into onTrimMemory.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.time.temporal.TemporalField;
import java.util.HashMap;

public final class DatePatternParser implements ActivityListener, ComponentCallbacks2 {
	private char lastSymbol;
	private int[] counts;
	public String pattern;
	public char padChar;
	public int position;

	// Walks the fixed sample pattern and rejects letters and literals it cannot handle.
	private static void validatePattern() {
		final HashMap fields = new HashMap<>();
		final int length = "abcdefg".length();
		for (int i = 0; i < length; ++i) {
			char c = "abcdefg".charAt(i);
			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
				int end;
				// Moves end past the run of the same letter, so count is the run length. For
				// "abcdefg" every run is 1, and the first letter 'a' reaches the unknown-letter
				// branch and throws.
				for (end = i + 1; end < length && "abcdefg".charAt(end) == c; ++end) {
				}
				int count = end - i;
				// A 'p' run pads the field after it, so the next letter run becomes the counted
				// field. A 'p' with no letter after it leaves count at 0 and throws.
				if (c == 'p') {
					int nextCount;
					if (end < length) {
						c = "abcdefg".charAt(end);
						if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
							int next;
							for (next = end + 1; next < length && "abcdefg".charAt(next) == c; ++next) {
							}
							nextCount = next - end;
							end = next;
						} else {
							nextCount = count;
							count = 0;
						}
					} else {
						nextCount = count;
						count = 0;
					}
					if (count == 0) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
								"abcdefg"));
					}
					count = nextCount;
				}
				final TemporalField field = (TemporalField) fields.get(c);
				if (c == 'x') {
					if (count > 5) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c));
					}
					if (count != 1) {
						int parity = count % 2;
					}
				} else if (c == 'W') {
					if (count > 1) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c));
					}
				} else if (c == 'w') {
					if (count > 2) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c));
					}
				} else if (c != 'Y') {
					throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", c));
				}
				// Puts i on the last letter of the run, because the loop's ++i then steps onto the
				// next symbol.
				i = end - 1;
			} else {
				if (c == '\'') {
					++i;
					int end;
					// Looks for the closing quote. A doubled quote inside the literal is an
					// escaped quote, so the scan jumps past both and goes on.
					for (end = i; end < length; ++end) {
						if ("abcdefg".charAt(end) == '\'') {
							final int next = end + 1;
							if (next >= length || "abcdefg".charAt(next) != '\'') {
								break;
							}
							end = next;
						}
					}
					if (end >= length) {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
								"abcdefg"));
					}
					"abcdefg".substring(i, end);
					i = end;
					continue;
				}
				if (c == '{' || c == '}' || c == '#') {
					throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
							c, "'"));
				}
			}
		}
	}

	@Override
	public void onActivity(final Activity activity) {
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
	}

	@Override
	public void onLowMemory() {
		this.onTrimMemory(20);
	}

	@Override
	public void onTrimMemory(int n) {
	}
}
