package com.chartboost.heliumsdk.impl;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import kotlin.Pair;

public final class SignedParams {
    private static short I1II801I1Q〇;
    private static int[] OiIi0OO〇;
    public static final SignedParams INSTANCE = new SignedParams();
    public static final SignedParams$KeyComparator KEY_COMPARATOR = new SignedParams$KeyComparator();

    public SignedParams() {
    }

    // Reads the ARP table line by line and discards the lines.
    public static void I1II801I1Q〇() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = reader.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({ "HardwareIds" })
    public final List<Pair<String, String>> collectParams() {
        DeviceValuesSnapshot snapshot = DeviceValuesStore.HOLDER.getInstance().getSnapshot();
        RequestSigningConfig config = ProcessSettings.Companion.instance().signingConfig;
        return MutableListFactory.mutableListOf(new Pair[] {
                new Pair(u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 231), snapshot.getFirst()),
                new Pair(ByteDecoder.decode(new byte[] {}, 4), snapshot.getSecond()),
                new Pair(u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 52), config.O8OiIi811),
                new Pair(ByteDecoder.decode(new byte[] {}, 30), config.〇OO1Q),
                new Pair(u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 254), u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 52)),
                new Pair(u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 142), String.valueOf(System.currentTimeMillis())),
                new Pair(ByteDecoder.decode(new byte[] {}, 91), config.I1II801I1Q〇),
                new Pair(ByteDecoder.decode(new byte[] {}, 13), snapshot.getThird()),
                new Pair(ByteDecoder.decode(new byte[] {}, 111), snapshot.getOaid()),
                new Pair(u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 54), snapshot.getFifth()),
                new Pair(u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 138), Settings.Secure.getString(AppContext.INSTANCE.getApplication().getContentResolver(), u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 78)))
        });
    }

    // Joins the pairs whose key and value are both non-empty as "key=value".
    public final String joinParams(List<Pair<String, String>> paramsList) {
        return SequenceHelpers.joinToString(SequenceHelpers.filter(IterableHelpers.asSequence(paramsList), SignedParams$2.INSTANCE),
                u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 78), null, null, 0, null, SignedParams$1.INSTANCE, 30);
    }

    // Sorts the pairs by key, appends a digest of the joined pairs and returns the digest of the result.
    public final String sign(List<Pair<String, String>> paramsList) {
        IntrinsicsFacade.checkParameterIsNotNull(paramsList, u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 79));
        SortingHelpers.sortWith(paramsList, KEY_COMPARATOR);
        RequestSigningConfig config = ProcessSettings.Companion.instance().signingConfig;
        String queryString = this.joinParams(paramsList);
        StringBuilder queryBuilder = SdkUtilityHelpers.newBuilderOf(queryString);
        String digestInput = queryBuilder.append(ByteDecoder.decode(new byte[] {}, 189)).append(config.signingSecret).toString();

        DigestBytes.Factory hasher = DigestBytes.FACTORY;
        String hexBody = hasher.encodeUtf8(digestInput).md5().hex();
        String finalKeyName = u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 0);
        paramsList.add(new Pair(finalKeyName, hexBody));
        String finalQuery = this.joinParams(paramsList);
        return hasher.encodeUtf8(finalQuery).md5Hex();
    }
}
