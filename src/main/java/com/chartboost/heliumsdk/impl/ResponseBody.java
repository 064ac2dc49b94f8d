package com.chartboost.heliumsdk.impl;

import java.nio.charset.StandardCharsets;

/** The body an HTTP call received. */
public final class ResponseBody {
    private final byte[] bytes;

    public ResponseBody(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The body as UTF-8 text. */
    public String string() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
