package com.chartboost.heliumsdk.impl;

/** A font provider's answer: its status (0 OK, 1 wrong certificates, 2 unexpected data) and the fonts. */
public class FontFetchResult {
    public final int statusCode;
    public final FontFileEntry[] fonts;

    public FontFetchResult(int statusCode, FontFileEntry[] fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
