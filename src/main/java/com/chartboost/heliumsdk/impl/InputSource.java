package com.chartboost.heliumsdk.impl;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Keeps reads after a mark within the mark's read limit, so a reset back to it stays possible. */
public class InputSource extends FilterInputStream {
    private static final int UNSET = Integer.MIN_VALUE;
    private int availableBytes = UNSET;

    public InputSource(InputStream in) {
        super(in);
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        availableBytes = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (bytesToRead(1) == -1) {
            return -1;
        }
        int result = super.read();
        updateAvailable(1);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int toRead = (int) bytesToRead(count);
        if (toRead == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, toRead);
        updateAvailable(read);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        availableBytes = UNSET;
    }

    @Override
    public long skip(long count) throws IOException {
        long toSkip = bytesToRead(count);
        if (toSkip == -1) {
            return 0;
        }
        long skipped = super.skip(toSkip);
        updateAvailable(skipped);
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return availableBytes == UNSET ? super.available() : Math.min(availableBytes, super.available());
    }

    private long bytesToRead(long target) {
        if (availableBytes == 0) {
            return -1;
        } else if (availableBytes != UNSET && target > availableBytes) {
            return availableBytes;
        }
        return target;
    }

    private void updateAvailable(long read) {
        if (availableBytes != UNSET && read != -1) {
            availableBytes -= read;
        }
    }
}
