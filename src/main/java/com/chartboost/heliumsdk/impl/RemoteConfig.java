/*
 * Reads remote configuration values by key from the primary ConfigData held by
 * ApkSignerTool3.HELPER's instance, through the INSTANCE singleton. The typed getters sit on one
 * string lookup. getConfigString returns the stored string or an empty string. getInt and getLong
 * parse that string with NumberParser and fall back to the caller's default. getBoolean goes
 * through getInt, and getStringList decodes JSON using ListTypeToken's type. The static routines
 * and processTempApk share no fields with these getters.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.qwSv;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();
    public static boolean enabled;
    public static float ratio;
    private int count;
    public double threshold;

    /**
     * Creates its own lock, condition and priority queue on each call, so no other thread can
     * reach them. The wait loop gives one thread the leader role for a timed wait.
     */
    public static void awaitQueue() {
        final ReentrantLock lock = new ReentrantLock();
        final Condition newCondition = lock.newCondition();
        final PriorityQueue priorityQueue = new PriorityQueue();
        try {
            // If interrupted while acquiring, the method returns early, so the finally below never
            // unlocks a lock it does not hold.
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread leader = null;
        try {
            // The queue is never filled, so the loop ends at once.
            while (true) {
                if (priorityQueue.peek() == null) {
                    break;
                } else if (leader != null) {
                    newCondition.await();
                } else {
                    Thread thread = Thread.currentThread();
                    leader = thread;
                    try {
                        newCondition.awaitNanos(1L);
                    } finally {
                        // The leader role is dropped only if this thread still owns it.
                        if (leader == thread) {
                            leader = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        } finally {
            // The wake-up passes to one other waiter only when nobody leads and work remains.
            if (leader == null && priorityQueue.peek() != null) {
                newCondition.signal();
            }
            lock.unlock();
        }
    }

    /**
     * Scans a pattern of limit and text pairs. Characters before a separator build a limit in
     * buffer 0, characters after it build text in buffer 1, and a bar stores the pair in the next
     * slot of dArr and strArr. The fixed input here has no quotes, separators or bars, so all
     * eleven letters go to buffer 0, i4 stays 0 and nothing is stored.
     */
    public static void parseThresholds() {
        final StringBuffer[] stringBufferArr = new StringBuffer[2];
        for (int i2 = 0; i2 < 2; i2++) {
            stringBufferArr[i2] = new StringBuffer();
        }
        // There is room for 30 pairs; a 31st pair closed by a bar would throw
        // ArrayIndexOutOfBoundsException.
        final double[] dArr = new double[30];
        final String[] strArr = new String[30];
        int length = "abcdefghijk".length();
        // d holds the previous limit. Starting at NaN lets the first limit pass the ordering
        // check, since every comparison with NaN is false.
        double d = Double.NaN;
        double d2 = 0.0d;
        boolean z = false;
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < length; i5++) {
            char charAt = "abcdefghijk".charAt(i5);
            if (charAt != '\'') {
                // Inside quotes, every character goes to the current buffer, separators and bars
                // included.
                if (z) {
                    stringBufferArr[i4].append(charAt);
                } else if (charAt != '<' && charAt != '#' && charAt != 8804) {
                    // A bar closes a pair. For input 1#a|2#b, the first bar stores 1.0 and a at
                    // index 0, makes 1.0 the previous limit and goes back to collecting a limit.
                    if (charAt == '|') {
                        dArr[i3] = d2;
                        strArr[i3] = stringBufferArr[1].toString();
                        i3++;
                        stringBufferArr[1].setLength(0);
                        d = d2;
                        i4 = 0;
                    } else {
                        stringBufferArr[i4].append(charAt);
                    }
                } else {
                    // A separator with no limit text before it is rejected.
                    if (stringBufferArr[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String stringBuffer = stringBufferArr[0].toString();
                        if (stringBuffer.equals("")) {
                            d2 = Double.POSITIVE_INFINITY;
                        } else if (stringBuffer.equals("")) {
                            d2 = Double.NEGATIVE_INFINITY;
                        } else {
                            d2 = Double.parseDouble(stringBufferArr[0].toString());
                        }
                    } catch (Exception unused) {
                        throw new IllegalArgumentException();
                    }
                    if (charAt == '<' && d2 != Double.POSITIVE_INFINITY) {
                        int sign = d2 > Double.NEGATIVE_INFINITY ? 1 : d2 == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    // Limits must strictly rise. In 2#a|2#b the second 2.0 is not above the
                    // previous 2.0, so it throws.
                    if (d2 <= d) {
                        throw new IllegalArgumentException();
                    }
                    stringBufferArr[0].setLength(0);
                    i4 = 1;
                }
            } else {
                // Two quotes in a row add one literal quote and skip the second; a single quote
                // toggles quoted mode.
                int i6 = i5 + 1;
                if (i6 < length && "abcdefghijk".charAt(i6) == charAt) {
                    stringBufferArr[i4].append(charAt);
                    i5 = i6;
                } else {
                    z = !z;
                }
            }
        }
        // The last pair has no closing bar, so it is stored here if text collection had begun. For
        // 1#a|2#b this stores 2.0 and b at index 1.
        if (i4 == 1) {
            dArr[i3] = d2;
            strArr[i3] = stringBufferArr[1].toString();
        }
    }

    /**
     * Works on three lists made empty here. It counts the first list's holders, clears that list,
     * and if the second list has items, joins the second and third through SdkUtilityHelpers and
     * posts on the first joined holder's view.
     */
    public static void postItemAnimations() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        int i = 1;
        // Both flags are read before the clear below, so they describe the lists as they were on
        // entry.
        boolean z = !arrayList.isEmpty();
        boolean z2 = !arrayList2.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) arrayList) {
            // i flips once per holder, so it ends at 0 after an odd count and at 1 after an even
            // count.
            i ^= 1;
        }
        arrayList.clear();
        // The second list is created empty, so every call returns here.
        if (!z2) {
            return;
        }
        final ArrayList nestListCopy = SdkUtilityHelpers.nestListCopy(arrayList2, arrayList3);
        if (!z && i == 0) {
            throw null;
        }
        // The delay works out to max(0, 0) + 0, which is 0 milliseconds.
        ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) nestListCopy.get(0)).itemView, null, Math.max(0L, 0L) + 0L);
    }

    /**
     * Feeds a file at a fixed path to a cipher in chunks. It stops at the first non-empty cipher
     * output or at end of file, and each failure prints a trace and returns.
     */
    public final void processTempApk() {
        InputStream fileInputStream;
        Cipher cipher;
        byte[] update;
        try {
            fileInputStream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Closing in finally releases the stream on each return below, read errors included.
        try {
        byte[] bArr = new byte[0];
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e2) {
            e2.printStackTrace();
            return;
        }
        byte[] bArr2 = new byte[512];
        boolean z = false;
        while (!z) {
            int i = 0;
            try {
                i = fileInputStream.read(bArr2);
            } catch (IOException e3) {
                e3.printStackTrace();
                return;
            }
            if (i == -1) {
                if (bArr != null && bArr.length == 0) {
                    return;
                }
                return;
            }
            // Passing the count i keeps leftover bytes from a fuller earlier chunk out of a short
            // last one.
            update = cipher.update(bArr2, 0, i);
            if (update != null) {
                // A null or empty update result keeps the loop reading.
                z = update.length != 0;
            }
        }
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the string stored under the key str in the primary config map.
     */
    public final String getConfigString(String str) {
        Intrinsics.checkNotNullParameter(str, qwSv.O8OiIi811(new byte[]{}, 226));
        // The primary ConfigData is fetched again on each call; this class keeps no copy of it.
        ConfigData configData = ApkSignerTool3.HELPER.getInstance().getPrimaryValue();
        // No config data, no map, or no entry for the key all end in the empty string below, never
        // null.
        if (configData != null) {
            Map<String, String> map = configData.getValues();
            if (map != null) {
                String str2 = map.get(str);
                if (str2 != null) {
                    return str2;
                }
            }
        }
        return "";
    }

    public final boolean getBoolean(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, qwSv.O8OiIi811(new byte[]{}, 43));
        // The default becomes 1 or 0 for getInt, and any non-zero result reads as true. A stored 0
        // gives false, a stored 2 gives true, and a null parse returns the default unchanged.
        return !(getInt(str, z ? 1 : 0) == 0);
    }

    public final int getInt(String str, int i) {
        Intrinsics.checkNotNullParameter(str, u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 95));
        Integer parsed = NumberParser.parseInt(getConfigString(str));
        // A null parse result falls back to the caller's default i.
        return parsed != null ? parsed.intValue() : i;
    }

    public final List<String> getStringList(String str) {
        Intrinsics.checkNotNullParameter(str, u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 219));
        String configString = getConfigString(str);
        // An empty string, from a missing key or an empty stored value, returns null without
        // parsing, so callers must handle null.
        if (!(configString.length() == 0)) {
            // A new ListTypeToken supplies the full generic List type, which List.class cannot
            // carry because erasure drops the element type.
            Type type = new ListTypeToken().getType();
            JsonConverter jsonConverter = JsonConverter.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(type, u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 17));
            return (List) jsonConverter.fromJson(configString, type);
        }
        return null;
    }

    public final long getLong(String str, long j) {
        Intrinsics.checkNotNullParameter(str, qwSv.O8OiIi811(new byte[]{}, 200));
        // Same lookup and fallback as getInt, but parsed as a 64-bit value with default j.
        Long parsed = NumberParser.parseLong(getConfigString(str));
        return parsed != null ? parsed.longValue() : j;
    }
}
