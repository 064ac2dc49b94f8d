package com.chartboost.heliumsdk.impl;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

/** Reads text whole. */
public final class ReaderUtils {
    private ReaderUtils() {
    }

    /** Every character the reader gives, to its end. */
    public static char[] readAll(Reader reader) throws IOException {
        StringWriter text = new StringWriter();
        char[] buffer = new char[1024];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            text.write(buffer, 0, count);
        }
        return text.toString().toCharArray();
    }
}
