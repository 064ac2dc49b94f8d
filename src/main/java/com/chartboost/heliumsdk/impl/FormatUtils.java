/*
 * Holds a set of public fields for a node with a parent and a list of children, with getters for
 * some of them, alongside several routines that work only on their own local data. The routines
 * are a wait loop on a lock condition driven by a local priority queue, a parser that splits a
 * fixed choice pattern into limits and texts, a loop that reads a file through a cipher until the
 * cipher yields output, a check of a buffer's leading bytes for a byte-order mark, and a loop that
 * turns an array of formats into descriptor text. None of the routines reads or writes the fields,
 * so they share no state and need no call order.
 */
package com.chartboost.heliumsdk.impl;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class FormatUtils {

    public static final int NOT_FOUND = -1;
    public static final int START_INDEX = 0;
    private static short cachedShort;

    public int[] sizes = null;

    public int depth = 0;
    public int offset = 0;
    /**
     * Starts at NOT_FOUND (-1) until some index is chosen.
     */
    public int selectedIndex = NOT_FOUND;
    public int index;
    public int width;
    private long timestamp;
    public String label;
    public Section parent;
    public int height;
    /**
     * Final only fixes the list reference; children can still be added and removed.
     */
    public final List<Section> children = new ArrayList<>();
    public int count;
    public double ratio;
    public boolean enabled;
    public int threadId;
    public short level;
    public int position;

    /**
     * Stops at once on an empty queue.
     */
    public static void drainQueue() {
        // The lock and condition are created per call, so no other thread can signal this
        // condition.
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        // The queue is local and never filled, so peek() always returns null and the loop below
        // ends at once.
        final PriorityQueue<Thread> thread = new PriorityQueue<Thread>();
        try {
            // If the thread is interrupted before it gets the lock, it returns here; the finally
            // below is not entered, so there is no unlock of a lock that is not held.
            lock.lockInterruptibly();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
            return;
        }
        Thread lastThread = null;
        try {
            while (true) {
                if (thread.peek() == null) {
                    break;
                } else if (lastThread != null) {
                    condition.await();
                } else {
                    // Records the current thread as the waiter for the short 1 ns wait; the
                    // finally clears the record so the next pass sees no waiter.
                    Thread ct = Thread.currentThread();
                    lastThread = ct;
                    try {
                        condition.awaitNanos(1L);
                    } finally {
                        if (lastThread == ct) {
                            lastThread = null;
                        }
                    }
                }
            }
        } catch (final InterruptedException ex) {
            ex.printStackTrace();
        } finally {
            // Signals only when entries remain and no thread is recorded as waiting; with the
            // queue empty only the unlock runs.
            if (lastThread == null && thread.peek() != null) {
                condition.signal();
            }
            lock.unlock(); //unlock
        }
    }

    /**
     * Splits a fixed choice pattern into its limits and choice texts.
     */
    private static void parseChoicePattern() {
        String pattern = "abcdefghijk";
        StringBuffer[] buffers = new StringBuffer[2];
        for (int i = 0; i < buffers.length; i++) {
            buffers[i] = new StringBuffer();
        }
        double[] limits = new double[30];
        String[] choices = new String[30];
        double limit = 0.0;
        double previousLimit = Double.NaN;
        int part = 0;
        int count = 0;
        boolean quoted = false;
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            if (ch == '\'') {
                // a doubled quote stands for a literal quote
                if (i + 1 < pattern.length() && pattern.charAt(i + 1) == ch) {
                    buffers[part].append(ch);
                    i++;
                } else {
                    // A single quote toggles quoting; quoted characters, separators included, go
                    // into the current part as plain text.
                    quoted = !quoted;
                }
            } else if (quoted) {
                buffers[part].append(ch);
            } else if (ch == '<' || ch == '#' || ch == '\u2264') {
                // An empty limit, such as a pattern starting with '<', is rejected.
                if (buffers[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String text = buffers[0].toString();
                    if (text.equals("\u221e")) {
                        limit = Double.POSITIVE_INFINITY;
                    } else if (text.equals("-\u221e")) {
                        limit = Double.NEGATIVE_INFINITY;
                    } else {
                        limit = Double.parseDouble(buffers[0].toString());
                    }
                } catch (Exception e) {
                    // Any parse failure, including text that is not a number or an infinity sign,
                    // is reported as IllegalArgumentException.
                    throw new IllegalArgumentException();
                }
                if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                    // sign is 1 for any limit above negative infinity, 0 for negative infinity
                    // itself and -1 for NaN.
                    int sign = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must rise strictly; previousLimit starts as NaN and any comparison with
                // NaN is false, so the first limit always passes.
                if (limit <= previousLimit) {
                    throw new IllegalArgumentException();
                }
                buffers[0].setLength(0);
                part = 1;
            } else if (ch == '|') {
                // A bar closes one entry; at most 30 entries fit in the arrays.
                limits[count] = limit;
                choices[count] = buffers[1].toString();
                count++;
                buffers[1].setLength(0);
                previousLimit = limit;
                part = 0;
            } else {
                buffers[part].append(ch);
            }
        }
        // Stores the last entry when the pattern ends inside a choice text. For abcdefghijk no
        // separator occurs, every character lands in buffers[0], part stays 0 and nothing is
        // stored.
        if (part == 1) {
            limits[count] = limit;
            choices[count] = buffers[1].toString();
        }
    }

    public int getOffset() {
        return offset;
    }

    public final void scanApkFile() {

        int count = 0;
        InputStream inp = null;
        try {
            // If the file is missing, it returns before the try block, since there is no stream to
            // close.
            inp = new FileInputStream("/temp/temp.apk");
        } catch (final FileNotFoundException ex2) {
            ex2.printStackTrace();
            return;
        }

        // The finally closes the stream on every exit, including the early returns below.
        try {
        Cipher cipher = null;
        byte[] bytes = new byte[0];
        try {
            cipher = Cipher.getInstance("aab");
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException ex1) {
            ex1.printStackTrace();
            return;
        }
        int n;
        byte[] buffer = new byte[512];
        // Reads 512-byte chunks until the cipher gives non-empty output or the stream ends.
        while (count == 0) {
            // Reset before each read; a failed read ends the loop.
            n = 0;
            try {
                n = inp.read(buffer);
            } catch (final IOException e1) {
                e1.printStackTrace();
                return;
            }
            if (n == -1) {
                if (bytes != null && bytes.length == 0) {
                }
                return;
            }
            // update can return null or an empty array while it holds input back; count then stays
            // 0 and reading goes on.
            bytes = cipher.update(buffer, 0, n);
            if (bytes != null) {
                count = bytes.length;
            }
        }
        } finally {
            try {
                inp.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void checkByteOrderMark() {
        String encoding = null;

        byte[] buffer = new byte[10];

        // Masking with 0xFF compares bytes as unsigned values 0 to 255. A new buffer holds zeros,
        // so case 0x00 is taken, neither branch matches, and the loop below prints ten lines.
        switch (buffer[0] & 0xFF) {
            case 0xEF:
                if ((buffer[1] & 0xFF) == 0xBB && (buffer[2] & 0xFF) == 0xBF)
                    encoding = "UTF_8";
                break;
            case 0xFE:
                // The longer four-byte mark is tested before the two-byte one, since both start
                // with the same two bytes.
                if ((buffer[1] & 0xFF) == 0xFF && buffer[2] == 0x00 && buffer[3] == 0x00)
                    encoding = "ISO_10646_UCS_4_3412";
                else if ((buffer[1] & 0xFF) == 0xFF)
                    encoding = "UTF_16BE";
                break;
            case 0xFF:
                if ((buffer[1] & 0xFF) == 0xFE && buffer[2] == 0x00 && buffer[3] == 0x00)
                    encoding = "UTF_32LE";
                else if ((buffer[1] & 0xFF) == 0xFE)
                    encoding = "UTF_16LE";
                break;
            case 0x00:
                if (buffer[1] == 0x00 && (buffer[2] & 0xFF) == 0xFE && (buffer[3] & 0xFF) == 0xFF)
                    encoding = "UTF_32BE";
                else if (buffer[1] == 0x00 && (buffer[2] & 0xFF) == 0xFF && (buffer[3] & 0xFF) == 0xFE)
                    encoding = "ISO_10646_UCS_4_2143";
                break;
        }

        if (encoding != null) {
            return;
        }

        // Bytes with the high bit clear, and 0xA0, take the first branch; both branches print an
        // empty line.
        for (byte b : buffer) {
            if ((b & 0x80) == 0 || b == ((byte) 0xA0))
                System.out.println();
            else
                System.out.println();
        }
    }

    public int getDepth() {
        return depth;
    }

    public final void encodeFormats() {
        final int noStyle = 0;
        // Index 0 is empty because the style at styles[0] is treated as the default and gets no
        // name.
        final String[] styleNames = new String[]{
                "",
                "short",
                "medium",
                "long",
                "full",
        };
        // MEDIUM sits at 0 and again at 2; the search stops at the first match, so a MEDIUM format
        // always matches at j = 0 and gets no ",medium".
        final int[] styles = new int[]{
                DateFormat.MEDIUM,
                DateFormat.SHORT,
                DateFormat.MEDIUM,
                DateFormat.LONG,
                DateFormat.FULL,
        };
        final int lastStyle = 5;
        final Format[] formats = new Format[10];
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < formats.length; i++) {
            Format f = formats[i];
            if (f == null) {
                // Nothing
            } else if (f instanceof NumberFormat) {
                if (f.equals(NumberFormat.getInstance(null))) {
                    result.append(",number");
                } else if (f.equals(NumberFormat.getCurrencyInstance(null))) {
                    result.append(",number,currency");
                } else if (f.equals(NumberFormat.getPercentInstance(null))) {
                    result.append(",number,percent");
                } else if (f.equals(NumberFormat.getIntegerInstance(null))) {
                    result.append(",number,integer");
                } else if (f instanceof DecimalFormat) {
                    result.append(",number,");
                    result.append(((DecimalFormat)f).toPattern());
                } else if (f instanceof ChoiceFormat) {
                    result.append(",choice,");
                    result.append(((ChoiceFormat)f).toPattern());
                }
            } else if (f instanceof DateFormat) {
                int j = 0;
                // Example: a date format with SHORT style fails at j = 0, matches at j = 1 and
                // yields ",date,short".
                for (; j < lastStyle; j++) {
                    if (f.equals(DateFormat.getDateInstance(styles[j], null))) {
                        result.append(",date");
                        break;
                    } else if (f.equals(DateFormat.getTimeInstance(styles[j], null))) {
                        result.append(",time");
                        break;
                    }
                }
                if (j < lastStyle) {
                    if (j != noStyle) {
                        result.append(',').append(styleNames[j]);
                    }
                } else {
                    // A date format that matches no preset style shows its pattern only if it is a
                    // SimpleDateFormat; otherwise only the closing brace is written.
                    if (f instanceof SimpleDateFormat) {
                        result.append(",date,").append(((SimpleDateFormat)f).toPattern());
                    }
                }
            }
            // Each slot, null ones included, ends with '}', so ten empty slots give ten braces.
            result.append('}');
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the count field; it is separate from children, so adding a child does not change it.
     */
    public int getCount() {
        return this.count;
    }
}
