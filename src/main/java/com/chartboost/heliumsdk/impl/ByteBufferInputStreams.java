package com.chartboost.heliumsdk.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Moves image bytes between byte buffers, streams and files. */
public final class ByteBufferInputStreams {
    private ByteBufferInputStreams() {
    }

    /** Maps the whole file into a read-only buffer. */
    public static ByteBuffer obtain(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()).load();
        }
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            channel.write(buffer);
            channel.force(false);
        } finally {
            buffer.position(0);
        }
    }

    /** Reads the rest of the stream into a buffer. */
    public static ByteBuffer fromStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);
        byte[] chunk = new byte[16 * 1024];
        int read;
        while ((read = stream.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    /** A stream over the buffer's remaining bytes, supporting mark and reset. */
    public static InputStream toStream(ByteBuffer buffer) {
        final ByteBuffer source = buffer.duplicate();
        return new InputStream() {
            private int markPos = -1;

            @Override
            public int available() {
                return source.remaining();
            }

            @Override
            public int read() {
                return source.hasRemaining() ? source.get() & 0xFF : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (!source.hasRemaining()) {
                    return -1;
                }
                int n = Math.min(len, source.remaining());
                source.get(b, off, n);
                return n;
            }

            @Override
            public long skip(long n) {
                int skipped = (int) Math.min(n, source.remaining());
                source.position(source.position() + skipped);
                return skipped;
            }

            @Override
            public boolean markSupported() {
                return true;
            }

            @Override
            public synchronized void mark(int readLimit) {
                markPos = source.position();
            }

            @Override
            public synchronized void reset() throws IOException {
                if (markPos == -1) {
                    throw new IOException("Cannot reset to unset mark position");
                }
                source.position(markPos);
            }
        };
    }
}
