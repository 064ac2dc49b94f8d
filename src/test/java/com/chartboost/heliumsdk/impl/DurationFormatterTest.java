package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DurationFormatterTest {
    private static String print(long millis, int pad) {
        StringWriter out = new StringWriter();
        PrintWriter writer = new PrintWriter(out);
        DurationFormatter.print(millis, writer, pad);
        writer.flush();
        return out.toString();
    }

    @Test
    public void formatsUnitsSignAndPadding() {
        assertEquals("+1m1s500ms", print(61500, 0));
        assertEquals("-1d0h0m1s0ms", print(-(86400000L + 1000), 0));
        assertEquals("   0", print(0, 4));
        assertEquals("  +1s005ms", print(1005, 10));
        assertEquals("+1h1m1s0ms", print(3661000, 0));
        assertEquals("+60s0ms", print(60000, 0));
    }
}
