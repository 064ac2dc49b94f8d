package com.chartboost.heliumsdk.impl;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Passes reads through and keeps the first IOException, so a decoder that swallows it can still be told it failed. */
public class StreamReader extends FilterInputStream {
    private IOException exception;

    private StreamReader(InputStream in) {
        super(in);
    }

    public static StreamReader wrap(InputStream in) {
        return new StreamReader(in);
    }

    public IOException getException() {
        return exception;
    }

    public void release() {
        exception = null;
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        try {
            return super.read(buffer, offset, count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            return super.skip(count);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            super.reset();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
