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
    public static final SignedParams O8OiIi811 = new SignedParams();
    public static final SignedParams$KeyComparator 〇OO1Q = new SignedParams$KeyComparator();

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
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({ "HardwareIds" })
    public final List<Pair<String, String>> O8OiIi811() {
        DeviceValuesSnapshot snapshot = DeviceValuesStore.〇Q1ii80〇iI.O8OiIi811().iO〇〇QII8〇OIQ();
        RequestSigningConfig config = ProcessSettings.〇1Q1O.〇OO1Q().O8OiIi811_5;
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
    public final String OiIi0OO〇(List<Pair<String, String>> paramsList) {
        return SequenceHelpers.Ii101(SequenceHelpers.ii0OiII〇iI1i(IterableHelpers.〇〇0I1i1(paramsList), SignedParams$2.Q〇8〇1110i〇1),
                u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 78), null, null, 0, null, SignedParams$1.ii0OiII〇iI1i, 30);
    }

    // Sorts the pairs by key, appends a digest of the joined pairs and returns the digest of the result.
    public final String 〇OO1Q(List<Pair<String, String>> paramsList) {
        IntrinsicsFacade.QO〇0188I(paramsList, u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 79));
        SortingHelpers.〇〇I〇〇0O0〇1Ii(paramsList, 〇OO1Q);
        RequestSigningConfig config = ProcessSettings.〇1Q1O.〇OO1Q().O8OiIi811_5;
        String queryString = this.OiIi0OO〇(paramsList);
        StringBuilder queryBuilder = SdkUtilityHelpers.newBuilderOf(queryString);
        String digestInput = queryBuilder.append(ByteDecoder.decode(new byte[] {}, 189)).append(config.OiIi0OO〇).toString();

        DigestBytes.O8OiIi811 hasher = DigestBytes.〇8i〇8OI〇ii8i;
        String hexBody = hasher.OiIi0OO〇(digestInput).〇8i〇8OI〇ii8i().I〇81〇〇8();
        String finalKeyName = u300788iiiu30070u3007.O8OiIi811(new byte[] {}, 0);
        paramsList.add(new Pair(finalKeyName, hexBody));
        String finalQuery = this.OiIi0OO〇(paramsList);
        return hasher.OiIi0OO〇(finalQuery).I1II801I1Q〇();
    }
}
