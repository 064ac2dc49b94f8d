package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public class SignedParamsTest {

    private static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void paramsAreSortedJoinedWithoutEmptyPairsAndSigned() throws Exception {
        ProcessSettings.Companion.instance().signingConfig.signingSecret = "s3cret";
        List<Pair<String, String>> params = new ArrayList<>(Arrays.asList(
                new Pair<>("ts", "17"), new Pair<>("app", "hp"), new Pair<>("oaid", ""), new Pair<>("", "x")));

        String signature = SignedParams.INSTANCE.sign(params);

        // Sorted by key; the signature pair's key and the separators are hidden strings, which the
        // pass-through decoders leave empty, so that pair drops out of the signed query.
        assertEquals(Arrays.asList(new Pair<>("", "x"), new Pair<>("app", "hp"), new Pair<>("oaid", ""),
                new Pair<>("ts", "17"), new Pair<>("", md5Hex("app=hpts=17s3cret"))), params);
        assertEquals("app=hpts=17", SignedParams.INSTANCE.joinParams(params.subList(0, 4)));
        assertEquals(md5Hex("app=hpts=17"), signature);
    }
}
