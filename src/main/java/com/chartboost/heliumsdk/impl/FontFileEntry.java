package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** One font file a provider returned, with its result code (0 is OK). */
public class FontFileEntry extends FontsContractCompat.FontInfo {
    public final int resultCode;

    public FontFileEntry(FontsContractCompat.FontInfo info) {
        this(info.getUri(), info.getTtcIndex(), info.getWeight(), info.isItalic(), info.getResultCode());
    }

    public FontFileEntry(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.resultCode = resultCode;
    }
}
