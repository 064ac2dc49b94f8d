/*
 * Renders a millisecond duration as compact text such as +1m1s500ms by writing characters into one
 * shared static buffer and printing the filled prefix. formatInto splits the value into days,
 * hours, minutes, seconds and millis. When pad is set, it uses unitWidth to measure the text
 * first, then right-aligns it with spaces, and finally writes each unit through appendUnit.
 * unitWidth and appendUnit must agree on digit counts or the alignment drifts. Any use of buffer
 * should hold LOCK, because formatInto may replace it and always overwrites it.
 */
package com.chartboost.heliumsdk.impl;

import java.io.PrintWriter;

public final class DurationFormatter {
    // Value is duration in milliseconds
    public static void print(final long d, final PrintWriter pw, final int pad) {
        // The lock covers both formatting and printing, so no other caller can overwrite buffer
        // before its first size chars are copied into the String.
        synchronized (LOCK) {
            // Put values into the buffer and then print buffer
            int size = formatInto(d, pad);
            pw.print(new String(buffer, 0, size));
        }
    }

    // Lock and shared buffer the duration is written into
    public static final Object LOCK = new Object();
    public static char[] buffer = new char[24];

    /**
     * Writes one unit's digits and its suffix char at pos and returns the next free index. An
     * unforced zero writes nothing. Forced units are zero-padded to pad digits, so base 5 with
     * force and pad 2 gives 05. A hundreds digit forces a tens digit, so 105 keeps its 0.
     */
    public static int appendUnit(char[] buffer, int base, final char app, int pos,
                                 final boolean force, final int pad) {
        if (!force && base <= 0) {
            return pos;
        }
        int startPos = pos;
        if ((force && pad >= 3) || base > 99) {
            int dig = base / 100;
            buffer[pos++] = (char) (dig + '0');
            base -= dig * 100;
        }
        if ((force && pad >= 2) || base > 9 || startPos != pos) {
            int dig = base / 10;
            buffer[pos++] = (char) (dig + '0');
            base -= dig * 10;
        }
        buffer[pos++] = (char) (base + '0');
        buffer[pos++] = app;
        return pos;
    }

    /**
     * Counts the chars appendUnit would write for the same arguments: the digits plus app suffix
     * chars, or 0 for an unforced zero.
     */
    public static int unitWidth(int base, final int app, final boolean force, final int pad) {
        if ((force && pad >= 3) || base > 99) {
            return app + 3;
        }
        if ((force && pad >= 2) || base > 9) {
            return app + 2;
        }
        if (force || base > 0) {
            return app + 1;
        }
        return 0;
    }

    public static int formatInto(final long t, final int pad) {
        if (buffer.length < pad) {
            buffer = new char[pad];
        }
        char[] cs = buffer;
        // Zero returns early as a bare 0, right-aligned in pad chars, with no sign or unit.
        if (t == 0) {
            int pos = 0;
            while (pos < pad - 1) {
                cs[pos++] = ' ';
            }
            cs[pos] = '0';
            return pos + 1;
        }
        int pos = 0;
        long duration = t;
        char sign = '+';
        if (duration < 0) {
            sign = '-';
            duration = -duration;
        }
        int millis = (int) (duration % 1000);
        int seconds = (int) Math.floor(duration / 1000);
        int days = 0, hours = 0, minutes = 0;
        if (seconds > 86400) {
            days = seconds / 86400;
            seconds = seconds - (days * 86400);
        }
        if (seconds > 3600) {
            hours = seconds / 3600;
            seconds = seconds - (hours * 3600);
        }
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds = seconds - (minutes * 60);
        }
        if (pad != 0) {
            int preWidth = unitWidth(days, 1, false, 0);
            preWidth = unitWidth(hours, 1, preWidth > 0, 2) + preWidth;
            preWidth = unitWidth(minutes, 1, preWidth > 0, 2) + preWidth;
            preWidth = unitWidth(seconds, 1, preWidth > 0, 2) + preWidth;
            // Millis always appear and take a two-char ms suffix; the extra 1 counts the sign.
            preWidth = unitWidth(millis, 2, true, preWidth > 0 ? 3 : 0) + 1 + preWidth;
            while (preWidth < pad) {
                cs[pos++] = ' ';
                preWidth++;
            }
        }
        cs[pos++] = sign;
        int start = pos;
        boolean started = pad != 0;
        // Trace for 61500 with pad 0: days and hours are zero and unforced, so they are skipped;
        // then come 1m, a forced 1s, and 500m followed by the final s, giving +1m1s500ms.
        pos = appendUnit(cs, days, 'd', pos, false, 0);
        pos = appendUnit(cs, hours, 'h', pos, pos != start, (started ? 2 : 0));
        pos = appendUnit(cs, minutes, 'm', pos, pos != start, (started ? 2 : 0));
        pos = appendUnit(cs, seconds, 's', pos, pos != start, (started ? 2 : 0));
        pos = appendUnit(cs, millis, 'm', pos, true, (started && pos != start) ? 3 : 0);
        cs[pos] = 's';
        return pos + 1;
    }
}
