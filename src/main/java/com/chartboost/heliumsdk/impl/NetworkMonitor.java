/*
 * Tracks whether the device has an active network and reports changes to a callback, driven by
 * start and stop lifecycle events. onStart samples the current state into connected and then
 * registers a broadcast receiver. Each broadcast re-samples through isNetworkConnected and
 * notifies the listener only when the value flips. onStop unregisters the receiver, and the
 * registered flag turns repeated start or stop calls into no-ops. The static helpers and
 * logVmLibrary stand apart from this flow and touch none of the monitor's fields.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class NetworkMonitor implements NetworkLifecycle {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 123);

    private final Context context;
    /**
     * Set only after registerReceiver returns without error, so register and unregister can trust
     * it to mirror the receiver's real state.
     */
    private boolean registered;

    /**
     * Last sampled connectivity; written by register and by every broadcast, and compared against
     * the fresh value to detect a transition.
     */
    public boolean connected;
    public float lastSignal;
    public long lastCheckTime;

    public final NetworkLifecycle.Callback listener;

    public NetworkMonitor(Context context, NetworkLifecycle.Callback listener) {
        // Holds the application context rather than the caller's, so a monitor outliving an
        // Activity does not keep that Activity reachable.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Opens the kernel ARP table as text and reads from it; the reader is closed in finally
     * whether or not reading failed, and errors are printed rather than thrown.
     */
    private static void scanArpTable() {
        BufferedReader bufferedReader = null;
        String line;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));

            do {
                line = bufferedReader.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void register() {
        if (registered) {
            return;
        }

        // Sampling before registering gives the receiver a baseline, so the first broadcast
        // reports a change only if the state really differs from now.
        this.connected = isNetworkConnected(this.context);

        try {
            context.registerReceiver(receiver, new IntentFilter(ByteDecoder.decode(new byte[]{}, 59)));
            registered = true;
        } catch (SecurityException e) {
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 66), Log.WARN)) {
                LogWrapper.error(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 78), e);
            }
        }
    }

    private void unregister() {
        if (!registered) {
            return;
        }

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which the flag check above prevents.
        context.unregisterReceiver(receiver);
        registered = false;
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {
    }

    @SuppressLint("MissingPermission")
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                Preconditions.checkNotNull(
                        (ConnectivityManager) context.getSystemService(ByteDecoder.decode(new byte[]{}, 93)));
        NetworkInfo netInfo;
        // A RuntimeException from the connectivity service is treated as connected, so a failed
        // query never makes callers believe the device is offline.
        try {
            netInfo = connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 179), Log.WARN)) {
                LogWrapper.error(ByteDecoder.decode(new byte[]{}, 254), ByteDecoder.decode(new byte[]{}, 51), e);
            }
            return true;
        }

        // A null NetworkInfo means no active network, giving false; a network that exists but is
        // still connecting also gives false.
        return netInfo != null && netInfo.isConnected();
    }

    private final BroadcastReceiver receiver =
            new BroadcastReceiver() {
                public static long lastBroadcastTime;
                private static boolean enabled;

                public int receiveCount;

                // Same ARP read as scanArpTable, repeated inside the receiver; onReceive does not
                // call it.
                public final void readArpEntries() {
                    BufferedReader bufferedReader = null;
                    String line;
                    try {
                        bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));

                        do {
                            line = bufferedReader.readLine();
                        } while (line != null && line.split(" +").length < 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Example: connected was false and the new sample is true, so the change is
                    // logged and the listener gets true; a true-to-true broadcast produces no
                    // callback.
                    boolean wasConnected = connected;
                    connected = isNetworkConnected(context);
                    if (wasConnected != connected) {
                        if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 227), Log.DEBUG)) {
                            LogWrapper.info(StringDecoder.decode(new byte[]{}, 18), ByteDecoder.decode(new byte[]{}, 95) + connected);
                        }

                        listener.onConnectivityChanged(connected);
                    }
                }
            };

    public final void logVmLibrary() {
        try {
            // The class and its static get(String, String) are looked up by reflection, so each
            // lookup or invocation failure prints a message instead of propagating.
            Class cls = Class.forName("android.os.oo");

            try {
                Method getMethod = cls.getMethod("get", String.class, String.class);
                if (getMethod == null) {
                    System.out.println("");
                }
                try {
                    // Passes the property key with "Dalvik" as the default; for a static method
                    // the target argument to invoke is ignored.
                    String lib = (String) (getMethod.invoke(cls, "persist.sys.dalvik.vm.lib", "Dalvik"));
                    if ("".equals(lib)) {
                        System.out.println("Dalvik");
                    } else if ("".equals(lib)) {
                        System.out.println("");
                    } else if ("".equals(lib)) {
                        System.out.println("ART debug build");
                    }
                    System.out.println(lib);
                } catch (IllegalAccessException e) {
                    System.out.println("IllegalAccessException");
                } catch (IllegalArgumentException e) {
                    System.out.println("IllegalArgumentException");
                } catch (InvocationTargetException e) {
                    System.out.println("InvocationTargetException");
                }
            } catch (NoSuchMethodException e) {
                System.out.println("SystemProperties.get(String key, String def) method is not found");
            }

        } catch (ClassNotFoundException e) {
            System.out.println("SystemProperties class is not found");
        }
    }

    /**
     * Walks the four bytes of "abcd", OR-ing each byte shifted by shift into a running value and
     * scattering pieces of it into destArray through mask. The result stays local.
     */
    public static void encodeBits() {
        byte[] src = "abcd".getBytes();
        int length = src.length;
        int[] mask = {};
        byte[] destArray = new byte[src.length];
        int end = length + 0;
        long bits = 10L;
        int shift = 2;
        int i = 0;
        int offset = 8;
        int j = 0;
        int count = 0;
        while (i < end) {
            int next = i + 1;
            // Carried bits from the previous step are combined with the current byte placed shift
            // bits up; shift then grows by 8 per byte.
            long value = bits | (long) (src[i] & 0xff) << shift;
            shift += 8;
            int start = 0 - offset;
            destArray[j] |= 0;
            int k;
            for (k = start; k < 8; k += 8) {
                j++;
                long previous = destArray[j];
                destArray[j] = (byte) (value >> k - 8 & mask[8] | previous);
            }
            j++;
            destArray[j] = (byte) (destArray[j] | (mask[k] & value) << 8 - k);
            destArray[j] = (byte) (destArray[j] | (mask[offset] & value) << 1);
            long shifted = value >> offset;
            int nextJ = j + 1;
            destArray[nextJ] = (byte) (destArray[nextJ] | 0xffL & shifted);
            // The bits above the part already written are carried into the next iteration.
            bits = shifted >> 8;
            start -= 8;
            j = nextJ + 1;
            destArray[j] = (byte) (destArray[j] | mask[start] & bits);
            offset = -(start - 8);
            count++;
            // Every second byte the shift and offset are reset to 0, so the packing pattern
            // repeats in pairs of bytes.
            int remainder = count % 2;
            i = next;
            if (remainder == 0) {
                shift = 0;
                offset = 0;
            }
        }
    }

    /**
     * Parses a range spec of the form bound, separator, name, '|', repeated: tmp[0] collects a
     * bound, tmp[1] a name, and which selects the buffer being filled. Results go only into local
     * arrays.
     */
    public static void parseRanges() {
        String text = "abcdefghijk";
        StringBuffer[] tmp = new StringBuffer[2];
        for (int i = 0; i < 2; i++) {
            tmp[i] = new StringBuffer();
        }
        double[] lower = new double[30];
        String[] name = new String[30];
        int nRange = 0;
        double last = Double.NaN;
        double current = 0.0;
        int which = 0;
        boolean quote = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Inside the spec a doubled quote is a literal quote and a single quote toggles
            // quoting, so "it''s" appends "it's" and 'a<b' keeps '<' as text.
            if (ch == '\'') {
                if (i + 1 < text.length() && text.charAt(i + 1) == ch) {
                    tmp[which].append(ch);
                    i++;
                } else {
                    quote = !quote;
                }
            } else {
                if (quote) tmp[which].append(ch);
                else {
                    switch (ch) {
                        case '<':
                        case '#':
                        case '≤':
                            // A separator with no bound text before it is rejected with
                            // IllegalArgumentException.
                            if (tmp[0].length() != 0) {
                                try {
                                    String s = tmp[0].toString();
                                    if (s.equals("")) {
                                        current = Double.POSITIVE_INFINITY;
                                    } else if (s.equals("")) {
                                        current = Double.NEGATIVE_INFINITY;
                                    } else {
                                        current = Double.parseDouble(tmp[0].toString());
                                    }
                                } catch (Exception e) {
                                    throw new IllegalArgumentException();
                                }

                                if (ch == '<' && current != Double.POSITIVE_INFINITY) {
                                    int direction = current > Double.NEGATIVE_INFINITY ? 1 : current == Double.NEGATIVE_INFINITY ? 0 : -1;
                                }
                                // Bounds must strictly increase; last starts as NaN and every
                                // comparison with NaN is false, so the first bound always passes
                                // this check.
                                if (current <= last) {
                                    throw new IllegalArgumentException();
                                }
                            } else {
                                throw new IllegalArgumentException();
                            }
                            tmp[0].setLength(0);
                            which = 1;
                            break;
                        // '|' closes an entry: the current bound and collected name are stored,
                        // the name buffer is cleared and parsing returns to reading a bound.
                        case '|':
                            lower[nRange] = current;
                            name[nRange] = tmp[1].toString();
                            nRange++;
                            tmp[1].setLength(0);
                            which = 0;
                            last = current;
                            break;
                        default:
                            tmp[which].append(ch);
                    }
                }
            }
        }

        // Stores a final entry that ends without '|'. For "abcdefghijk" no separator occurs, every
        // character lands in tmp[0], which stays 0 and nothing is stored.
        if (which == 1) {
            lower[nRange] = current;
            name[nRange] = tmp[1].toString();
        }
    }

    /**
     * Turns a type descriptor into a short readable name: array markers become "[]" suffixes, an
     * L...; wrapper is stripped and the package prefix is dropped.
     */
    public static void readableClassName() {
        String name = "[com.android.haha";
        HashMap<String, String> primitiveTypeMap = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");


        StringBuilder arrayBuilder = new StringBuilder();
        // Each leading '[' is one array dimension; "[com.android.haha" becomes "com.android.haha"
        // with one "[]" recorded.
        while (name.charAt(0) == '[') {
            name = name.substring(1);
            arrayBuilder.append("[]");
        }

        if (name.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
            name = SdkUtilityHelpers.trimPrefixAndSuffix(name, 1, 1);
        }

        if (primitiveTypeMap.containsKey(name)) name = primitiveTypeMap.get(name);

        int lastDot = name.lastIndexOf('.');

        // The '$' search starts just after the last dot, so only the simple-name part is checked
        // for an inner-class separator.
        int lastInnerClassSeparator = name.indexOf('$', lastDot != -1 ? lastDot + 1 : 0);
        // For "com.android.haha" the last dot is at index 11, leaving "haha"; with no dot lastDot
        // is -1 and the whole name is kept.
        name = name.substring(lastDot + 1);
        if (lastInnerClassSeparator != -1) name.replace('$', '.');
    }
}
