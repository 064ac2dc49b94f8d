package com.chartboost.heliumsdk.impl;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset text is turned into bytes with. */
public final class CharsetConstants {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
