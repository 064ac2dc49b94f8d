/*
 * Builds a map that describes the device by trying fifteen candidate values in a fixed order
 * against a platform lookup keyed on the running SDK level. Each candidate is stored before it is
 * tested, so the returned map holds every candidate tried up to and including the one that
 * matched, plus one extra entry for the result. Probe order sets precedence, because an earlier
 * match hides all later candidates. If no probe matches, two fallback entries are added instead.
 * Keys, values and markers are all decoded again on each call.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Build;

import com.platform.query.PlatformQuery;
import com.codec.strings.ByteDecoder;

import java.util.HashMap;

public class ManufacturerMap {
    private static final String PRIMARY_KEY = ByteDecoder.decode(new byte[]{}, 159);
    public static final String SECONDARY_KEY = ByteDecoder.decode(new byte[]{}, 195);
    public static final String TERTIARY_KEY = ByteDecoder.decode(new byte[]{}, 5);

    // Records each probed value and stops at the first one whose lookup result matches; otherwise adds fallback entries.
    public static HashMap<String, String> buildManufacturerMap() {
        // A new map on each call, so a caller can change the result without affecting later calls.
        HashMap<String, String> hashMap = new HashMap<>();
        String decode = ByteDecoder.decode(new byte[]{}, 102);
        hashMap.put(StringDecoder.decode(new byte[]{}, 97), decode);
        // A case-sensitive substring test through String.contains. The lookup runs again with the
        // current SDK level for every probe.
        if (PlatformQuery.resolve(decode, Build.VERSION.SDK_INT).contains(StringDecoder.decode(new byte[]{}, 83))) {
            // On a match one more entry is added and the method returns at once, skipping all
            // later probes.
            hashMap.put(ByteDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 89));
            return hashMap;
        }
        // Reached only when the first lookup lacked its marker, so the map already holds the first
        // candidate.
        String decode2 = StringDecoder.decode(new byte[]{}, 108);
        hashMap.put(ByteDecoder.decode(new byte[]{}, 33), decode2);
        if (PlatformQuery.resolve(decode2, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 228))) {
            hashMap.put(ByteDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 8));
            return hashMap;
        }
        String decode3 = ByteDecoder.decode(new byte[]{}, 130);
        hashMap.put(ByteDecoder.decode(new byte[]{}, 229), decode3);
        if (PlatformQuery.resolve(decode3, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 224))) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 72));
            return hashMap;
        }
        String decode4 = StringDecoder.decode(new byte[]{}, 96);
        hashMap.put(ByteDecoder.decode(new byte[]{}, 238), decode4);
        if (PlatformQuery.resolve(decode4, Build.VERSION.SDK_INT).contains(StringDecoder.decode(new byte[]{}, 98))) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 207));
            return hashMap;
        }
        // The middle probes repeat the same steps and differ only in decoder and seed, so moving a
        // block changes which candidate wins when several would match.
        String decode5 = ByteDecoder.decode(new byte[]{}, 117);
        hashMap.put(StringDecoder.decode(new byte[]{}, 126), decode5);
        if (PlatformQuery.resolve(decode5, Build.VERSION.SDK_INT).contains(StringDecoder.decode(new byte[]{}, 36))) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 167), ByteDecoder.decode(new byte[]{}, 156));
            return hashMap;
        }
        String decode6 = ByteDecoder.decode(new byte[]{}, 170);
        hashMap.put(StringDecoder.decode(new byte[]{}, 30), decode6);
        if (PlatformQuery.resolve(decode6, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 140))) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 140), ByteDecoder.decode(new byte[]{}, 147));
            return hashMap;
        }
        String decode7 = StringDecoder.decode(new byte[]{}, 232);
        hashMap.put(ByteDecoder.decode(new byte[]{}, 175), decode7);
        if (PlatformQuery.resolve(decode7, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 78))) {
            hashMap.put(ByteDecoder.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 126));
            return hashMap;
        }
        String decode8 = StringDecoder.decode(new byte[]{}, 160);
        hashMap.put(StringDecoder.decode(new byte[]{}, 23), decode8);
        if (PlatformQuery.resolve(decode8, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 80))) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 102), ByteDecoder.decode(new byte[]{}, 126));
            return hashMap;
        }
        String decode9 = StringDecoder.decode(new byte[]{}, 74);
        hashMap.put(ByteDecoder.decode(new byte[]{}, 124), decode9);
        if (PlatformQuery.resolve(decode9, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 117))) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 183));
            return hashMap;
        }
        String decode10 = ByteDecoder.decode(new byte[]{}, 135);
        hashMap.put(ByteDecoder.decode(new byte[]{}, 126), decode10);
        if (PlatformQuery.resolve(decode10, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 119))) {
            hashMap.put(ByteDecoder.decode(new byte[]{}, 203), ByteDecoder.decode(new byte[]{}, 74));
            return hashMap;
        }
        String decode11 = StringDecoder.decode(new byte[]{}, 212);
        // This key uses the same decoder arguments as the fifth probe's key. If both yield the
        // same text, this put replaces the fifth candidate, because a HashMap keeps one value per
        // key.
        hashMap.put(StringDecoder.decode(new byte[]{}, 126), decode11);
        if (PlatformQuery.resolve(decode11, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 199))) {
            hashMap.put(ByteDecoder.decode(new byte[]{}, 248), ByteDecoder.decode(new byte[]{}, 103));
            return hashMap;
        }
        String decode12 = StringDecoder.decode(new byte[]{}, 132);
        hashMap.put(ByteDecoder.decode(new byte[]{}, 133), decode12);
        if (PlatformQuery.resolve(decode12, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 158))) {
            hashMap.put(ByteDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 158));
            return hashMap;
        }
        String decode13 = StringDecoder.decode(new byte[]{}, 47);
        hashMap.put(StringDecoder.decode(new byte[]{}, 88), decode13);
        if (PlatformQuery.resolve(decode13, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 133))) {
            hashMap.put(StringDecoder.decode(new byte[]{}, 29), ByteDecoder.decode(new byte[]{}, 153));
            return hashMap;
        }
        String decode14 = ByteDecoder.decode(new byte[]{}, 14);
        hashMap.put(StringDecoder.decode(new byte[]{}, 119), decode14);
        if (PlatformQuery.resolve(decode14, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 25))) {
            hashMap.put(ByteDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 3));
            return hashMap;
        }
        String decode15 = StringDecoder.decode(new byte[]{}, 38);
        hashMap.put(StringDecoder.decode(new byte[]{}, 49), decode15);
        // Last probe; a match here still returns before the fallback entries are added.
        if (PlatformQuery.resolve(decode15, Build.VERSION.SDK_INT).contains(ByteDecoder.decode(new byte[]{}, 250))) {
            hashMap.put(ByteDecoder.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 197));
            return hashMap;
        }
        // Reached only after all fifteen lookups fail, so the map then holds every recorded
        // candidate plus these two entries.
        hashMap.put(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 76));
        hashMap.put(StringDecoder.decode(new byte[]{}, 193), ByteDecoder.decode(new byte[]{}, 59));
        return hashMap;
    }
}
