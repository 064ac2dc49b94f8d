/*
 * Device identifier holder that, on construction, copies the device id and OAID from
 * DeviceInfoProvider and derives a hashed id, exposing all three through the DeviceIdBase getters.
 * The hash is an ELF-style fold over the bytes of an id prefix combined with the device id, or
 * with the OAID when the device id is empty. The class also carries a bit-packing loop over a
 * fixed input, a choice-pattern parser over a fixed string and an ARP table read, none of which
 * feed the identifiers.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class DeviceIdentifiers2 extends DeviceIdBase {

    public long counter;

    public char marker;

    public final String deviceId;

    public final String hashedId;

    public final String oaid;


    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getHashedId() {
        return hashedId;
    }

    public DeviceIdentifiers2() {
        DeviceInfoProvider deviceInfo = DeviceInfoProvider.INSTANCE;
        this.deviceId = deviceInfo.getDeviceId();
        String id = deviceInfo.getDeviceId();
        // An empty device id switches the seed to the OAID; the deviceId field itself still keeps
        // the empty value.
        String seed = id.length() == 0 ? deviceInfo.getOaid() : id;
        byte[] bytes = SdkUtilityHelpers.combine(deviceInfo.getIdPrefix(), seed).getBytes(CharsetConstants.DEFAULT_CHARSET);
        Preconditions.checkValueNotNull(bytes,
                StringDecoder.decode(new byte[]{}, 54));
        // ELF-style hash over the bytes of the combined identifier
        long j = 0;
        // Each byte is added as an unsigned value after a four-bit left shift; whenever bits 28 to
        // 31 become set they are folded into bits 4 to 7 and then cleared. For the single byte 'A'
        // (65) the loop ends with j = 65, so hashedId is "65".
        for (byte b : bytes) {
            j = (j << 4) + (b & 0xFF);
            long j3 = j & 0xf0000000L;
            if (j3 != 0) {
                j ^= j3 >> 24;
                j ^= j3;
            }
        }

        String valueOf = String.valueOf(j);

        this.hashedId = valueOf;
        oaid = DeviceInfoProvider.INSTANCE.getOaid();
    }


    public static void encodeBits() {
        byte[] input = "abcd".getBytes();
        int length = input.length;
        int[] masks = {};
        byte[] output = new byte[input.length];
        int end = length + 0;
        long buffer = 10L;
        int shift = 2;
        int index = 0;
        int bits = 8;
        int outIndex = 0;
        int count = 0;

        // One pass per input byte; after every second byte, count makes shift and bits start again
        // from zero.
        while (index < end) {
            int next = index + 1;
            long acc = buffer | (long) (input[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bits;
            output[outIndex] |= 0;
            int pos;
            for (pos = offset; pos < 8; pos += 8) {
                outIndex++;
                long previous = output[outIndex];
                output[outIndex] = (byte) (acc >> pos - 8 & masks[8] | previous);
            }
            outIndex++;
            output[outIndex] = (byte) (output[outIndex] | (masks[pos] & acc) << 8 - pos);
            output[outIndex] = (byte) (output[outIndex] | (masks[bits] & acc) << 1);
            long rest = acc >> bits;
            int nextOut = outIndex + 1;
            output[nextOut] = (byte) (output[nextOut] | 0xffL & rest);
            buffer = rest >> 8;
            offset -= 8;
            outIndex = nextOut + 1;
            output[outIndex] = (byte) (output[outIndex] | masks[offset] & buffer);
            bits = -(offset - 8);
            count++;
            int remainder = count % 2;
            index = next;
            if (remainder == 0) {
                shift = 0;
                bits = 0;
            }
        }
    }

    // Parses a choice pattern of "limit<text|limit#text" parts with quoting by single quotes.
    private final void parseThresholds() {
        StringBuffer[] buffers = new StringBuffer[2];

        for (int i = 0; i < 2; i++) {
            buffers[i] = new StringBuffer();
        }
        double[] limits = new double[30];
        String[] formats = new String[30];
        double limit = 0.0;
        double previousLimit = Double.NaN;
        int part = 0;
        int count = 0;
        int quoted = 0;
        // Walks the fixed string one char at a time; it holds no quote, separator or bar, so every
        // char lands in buffers[0], part stays 0 and nothing is stored in limits or formats.
        for (int index = 0; index < 11; index++) {
            char c = "abcdefghijk".charAt(index);
            // A doubled quote appends one literal quote and skips its twin; a single quote toggles
            // quoting, and quoted chars are appended without being read as separators.
            if (c == '\'') {
                int next = index + 1;
                if (next < 11 && "abcdefghijk".charAt(next) == c) {
                    buffers[part].append(c);
                    index = next;
                } else {
                    quoted ^= 1;
                }
            } else if (quoted != 0) {
                buffers[part].append(c);
            } else if (c != '<' && c != '#' && c != '\u2264') {
                // A bar closes a part: the current limit and the text collected after its
                // separator are stored, and previousLimit is raised so the next limit must exceed
                // it.
                if (c == '|') {
                    limits[count] = limit;
                    formats[count] = buffers[1].toString();
                    count++;
                    buffers[1].setLength(0);
                    previousLimit = limit;
                    part = 0;
                } else {
                    buffers[part].append(c);
                }
            } else {
                // A separator ends the limit text: an empty limit, or one that cannot be parsed as
                // a double, throws.
                if (buffers[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String text = buffers[0].toString();
                    if (text.equals("")) {
                        limit = Double.POSITIVE_INFINITY;
                    } else if (text.equals("")) {
                        limit = Double.NEGATIVE_INFINITY;
                    } else {
                        limit = Double.parseDouble(buffers[0].toString());
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (c == '<' && limit != Double.POSITIVE_INFINITY) {
                    int comparison = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must strictly increase; previousLimit starts as NaN, and any comparison
                // with NaN is false, so the first limit always passes.
                if (limit <= previousLimit) {
                    throw new IllegalArgumentException();
                }
                buffers[0].setLength(0);
                part = 1;
            }
        }
        if (part == 1) {
            limits[count] = limit;
            formats[count] = buffers[1].toString();
        }
    }

    // Opens the ARP table and reads its first line; the content is not used.
    public final void readArpTable() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new
                    FileReader("/proc/net/arp"));
            String line;
            do {
                line = br.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally whether or not reading worked; a failed open leaves
            // br null and skips the close, and errors are printed rather than thrown.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
